/*
 * Holds one product row as sixteen String fields, set and read through plain getter/setter pairs.
 * There is no constructor beyond the default, so every field is null until a setter runs. Prices,
 * the discount, the rating average and the rating count are all text, so sorting or summing them
 * needs parsing first, because as strings "10" orders before "9". It shares its fields with the
 * search and wish-list models but adds ShowPrice, and the three classes have no common supertype,
 * so one cannot stand in for another.
 */
package com.pack.markzon.model;

public class ProductListingModel {
    /**
     * Fields have package access, so classes in com.pack.markzon.model may bypass the accessors
     * and write them directly.
     */
    String productId;
    String productName;
    String ProdDesc;
    String ShowPrice;
    String Price;
    String LowPrice;
    String splPrice;
    String selleingPrice;
    String DisPercentage;
    String StoreSayPrice;
    String plusDeals;
    String productImage;
    /**
     * wishList is a String, so its state is read by comparing text, not by a boolean test.
     */
    String wishList;
    String rating_avg;
    String rating_count;
    String url;

    public String getShowPrice() {
        return ShowPrice;
    }

    /**
     * Stores the value exactly as given, null included; no other field is updated to match.
     */
    public void setShowPrice(String showPrice) {
        ShowPrice = showPrice;
    }

    public String getLowPrice() {
        return LowPrice;
    }

    public void setLowPrice(String lowPrice) {
        LowPrice = lowPrice;
    }

    public String getSelleingPrice() {
        return selleingPrice;
    }

    public void setSelleingPrice(String selleingPrice) {
        this.selleingPrice = selleingPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProdDesc() {
        return ProdDesc;
    }

    public void setProdDesc(String prodDesc) {
        ProdDesc = prodDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getSplPrice() {
        return splPrice;
    }

    public void setSplPrice(String splPrice) {
        this.splPrice = splPrice;
    }

    public String getDisPercentage() {
        return DisPercentage;
    }

    public void setDisPercentage(String disPercentage) {
        DisPercentage = disPercentage;
    }

    public String getStoreSayPrice() {
        return StoreSayPrice;
    }

    public void setStoreSayPrice(String storeSayPrice) {
        StoreSayPrice = storeSayPrice;
    }

    public String getPlusDeals() {
        return plusDeals;
    }

    public void setPlusDeals(String plusDeals) {
        this.plusDeals = plusDeals;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getWishList() {
        return wishList;
    }

    public void setWishList(String wishList) {
        this.wishList = wishList;
    }

    public String getRating_avg() {
        return rating_avg;
    }

    public void setRating_avg(String rating_avg) {
        this.rating_avg = rating_avg;
    }

    public String getRating_count() {
        return rating_count;
    }

    public void setRating_count(String rating_count) {
        this.rating_count = rating_count;
    }
}

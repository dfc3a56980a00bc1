/*
 * Holds one product row as fifteen String fields, accessed through getter/setter pairs that copy
 * values without checks; every field is null until set. Its field list matches the product-listing
 * model minus ShowPrice, yet the classes share no supertype, so turning one into the other means
 * copying each field.
 */
package com.pack.markzon.model;

public class ProductSearchListingModel {
    String productId;
    String productName;
    String ProdDesc;
    /**
     * Price, LowPrice, splPrice and selleingPrice are separate text values; nothing here derives
     * one from another or checks that LowPrice is the lowest.
     */
    String Price;
    String LowPrice;
    String splPrice;
    String selleingPrice;
    String DisPercentage;
    String StoreSayPrice;
    String plusDeals;
    String productImage;
    String wishList;
    /**
     * Rating average and count are text, so an average such as "4.5" has to be parsed before it
     * can be compared as a number.
     */
    String rating_avg;
    String rating_count;
    String url;

    public String getLowPrice() {
        return LowPrice;
    }

    /**
     * LowPrice differs from its parameter only in case; the unqualified assignment targets the
     * field, and renaming the parameter to LowPrice without adding this. would assign the
     * parameter to itself.
     */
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

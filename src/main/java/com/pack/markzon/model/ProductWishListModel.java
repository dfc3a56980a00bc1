/*
 * Holds one product record as fifteen String fields, with paired getters and setters that store
 * and return values unchanged, null included. Its field list is the same as the search model's,
 * though the accessors appear in a different order, and the two classes share no supertype.
 */
package com.pack.markzon.model;

public class ProductWishListModel {
    String productId;
    String productName;
    String ProdDesc;
    String Price;
    String LowPrice;
    String splPrice;
    String selleingPrice;
    /**
     * DisPercentage is stored as given; nothing here computes it from Price and splPrice, so the
     * three can disagree.
     */
    String DisPercentage;
    String StoreSayPrice;
    String plusDeals;
    String productImage;
    /**
     * The wishList field is text, so its state is read by comparing strings rather than by a
     * boolean test.
     */
    String wishList;
    String rating_avg;
    String rating_count;
    String url;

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

    public String getProdDesc() {
        return ProdDesc;
    }

    public void setProdDesc(String prodDesc) {
        // ProdDesc = prodDesc works only because Java names are case-sensitive; if the parameter
        // were renamed to ProdDesc, the line would need this. to still reach the field.
        ProdDesc = prodDesc;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Any string is accepted, including null or a malformed address; nothing here validates it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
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

    public String getPlusDeals() {
        return plusDeals;
    }

    public void setPlusDeals(String plusDeals) {
        this.plusDeals = plusDeals;
    }

    public String getStoreSayPrice() {
        return StoreSayPrice;
    }

    public void setStoreSayPrice(String storeSayPrice) {
        StoreSayPrice = storeSayPrice;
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
}

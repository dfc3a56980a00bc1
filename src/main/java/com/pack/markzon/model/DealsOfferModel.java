/*
 * Holds one deal record as text fields covering the deal, its seller, its category and its
 * product. Getter/setter pairs each copy a single field with no checking or conversion. Every
 * field is a String, including prices, percentages, dates and coordinates, so any arithmetic, date
 * handling or distance maths happens in the caller after parsing. Fields start null until set, and
 * nothing ties one field to another, so setting a price leaves the discount fields untouched.
 */
package com.pack.markzon.model;

public class DealsOfferModel {
    /**
     * These first eight fields have package access: code outside com.pack.markzon.model reaches
     * them only through the accessors, while classes inside that package can read or write them
     * directly.
     */
    String DealerTitle;
    String mSellerID;
    String catID;
    String catName;
    String distance;
    String productAmount;
    String discountPercentage;
    String DealDescription;
    /**
     * From here on the fields are public, so any caller can assign them directly and skip the
     * setters; the getters and direct reads return the same value either way.
     */
    public String mDealID;
    public String mDealName;
    /**
     * Both dates are kept as whatever text was set; nothing here checks that the start comes
     * before the end or that either value parses.
     */
    public String mDeal_from_date;
    public String mDeal_to_date;
    public String mDiscount_amount;
    public String mDeal_price;
    public String mProduct_id;
    public String mProduct_image;
    public String mSpecialPrice;
    public String mSale_price;
    public String mSellerLogo;
    /**
     * Latitude and longitude stay text, so a caller computing a distance has to parse both first;
     * a null or empty value would make Double.parseDouble throw.
     */
    public String mSellerlatitude;
    public String mSellerlongitude;
    public String mPromo_type;

    public String getDealerTitle() {
        return DealerTitle;
    }

    /**
     * The parameter differs from the field only in case; Java is case-sensitive, so the
     * unqualified assignment reaches the field, but renaming the parameter to DealerTitle without
     * adding this. would make the line assign the parameter to itself.
     */
    public void setDealerTitle(String dealerTitle) {
        DealerTitle = dealerTitle;
    }

    public String getmSellerID() {
        return mSellerID;
    }

    public void setmSellerID(String mSellerID) {
        this.mSellerID = mSellerID;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getDealDescription() {
        return DealDescription;
    }

    public void setDealDescription(String dealDescription) {
        DealDescription = dealDescription;
    }

    public String getmDealID() {
        return mDealID;
    }

    public void setmDealID(String mDealID) {
        this.mDealID = mDealID;
    }

    public String getmDealName() {
        return mDealName;
    }

    public void setmDealName(String mDealName) {
        this.mDealName = mDealName;
    }

    public String getmDeal_from_date() {
        return mDeal_from_date;
    }

    public void setmDeal_from_date(String mDeal_from_date) {
        this.mDeal_from_date = mDeal_from_date;
    }

    public String getmDeal_to_date() {
        return mDeal_to_date;
    }

    public void setmDeal_to_date(String mDeal_to_date) {
        this.mDeal_to_date = mDeal_to_date;
    }

    public String getmDiscount_amount() {
        return mDiscount_amount;
    }

    public void setmDiscount_amount(String mDiscount_amount) {
        this.mDiscount_amount = mDiscount_amount;
    }

    public String getmDeal_price() {
        return mDeal_price;
    }

    public void setmDeal_price(String mDeal_price) {
        this.mDeal_price = mDeal_price;
    }

    public String getmProduct_id() {
        return mProduct_id;
    }

    public void setmProduct_id(String mProduct_id) {
        this.mProduct_id = mProduct_id;
    }

    public String getmProduct_image() {
        return mProduct_image;
    }

    public void setmProduct_image(String mProduct_image) {
        this.mProduct_image = mProduct_image;
    }

    public String getmSpecialPrice() {
        return mSpecialPrice;
    }

    public void setmSpecialPrice(String mSpecialPrice) {
        this.mSpecialPrice = mSpecialPrice;
    }

    public String getmSale_price() {
        return mSale_price;
    }

    public void setmSale_price(String mSale_price) {
        this.mSale_price = mSale_price;
    }

    public String getmSellerLogo() {
        return mSellerLogo;
    }

    public void setmSellerLogo(String mSellerLogo) {
        this.mSellerLogo = mSellerLogo;
    }

    public String getmSellerlatitude() {
        return mSellerlatitude;
    }

    public void setmSellerlatitude(String mSellerlatitude) {
        this.mSellerlatitude = mSellerlatitude;
    }

    public String getmSellerlongitude() {
        return mSellerlongitude;
    }

    public void setmSellerlongitude(String mSellerlongitude) {
        this.mSellerlongitude = mSellerlongitude;
    }

    public String getmPromo_type() {
        return mPromo_type;
    }

    public void setmPromo_type(String mPromo_type) {
        this.mPromo_type = mPromo_type;
    }
}

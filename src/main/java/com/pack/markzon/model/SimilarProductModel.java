/*
 * Holds a similar product's name, price and image URL as text. Utils.parseList fills it from rows
 * whose keys match prodName, prodPrice and prodImage in any letter case.
 */
package com.pack.markzon.model;

/**
 * A product shown beside another on the product detail screen.
 */
public class SimilarProductModel {
    String prodName;
    String prodPrice;
    String prodImage;

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    public String getProdImage() {
        return prodImage;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }
}

/*
 * Holds one brand entry as four String fields; even the count and the Check value are text, so
 * callers parse or compare strings to use them.
 */
package com.pack.markzon.model;

public class FIlterAllBrandModel {

    String Name;
    String Brand_count;
    String brandID;
    String Check;

    public String getCheck() {
        return Check;
    }

    public void setCheck(String check) {
        Check = check;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrand_count() {
        return Brand_count;
    }

    public void setBrand_count(String brand_count) {
        Brand_count = brand_count;
    }

    /**
     * This accessor pair is named for the brand but reads and writes the field Name.
     */
    public String getBrandName() {
        return Name;
    }

    public void setBrandName(String name) {
        Name = name;
    }
}

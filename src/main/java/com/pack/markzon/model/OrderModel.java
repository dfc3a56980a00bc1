/*
 * Holds one order row as text, filled by Utils.parseList through setters whose names match the
 * server's keys apart from case. A key without a setter is skipped, and a field whose key is
 * absent stays null. Dates and status stay strings exactly as sent.
 */
package com.pack.markzon.model;

/**
 * One order row: the order, its product and its dates, all as text.
 */
public class OrderModel {
    String order_id;
    String product_id;
    String product_name;
    String product_image;
    String order_status;
    /**
     * Kept as sent; no date parsing or time zone handling happens here.
     */
    String order_placed_date;
    /**
     * The delivery day and the delivery date arrive as separate keys and are stored separately.
     */
    String day_of_delivery;
    String date_of_delivery;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_placed_date() {
        return order_placed_date;
    }

    public void setOrder_placed_date(String order_placed_date) {
        this.order_placed_date = order_placed_date;
    }

    public String getDay_of_delivery() {
        return day_of_delivery;
    }

    public void setDay_of_delivery(String day_of_delivery) {
        this.day_of_delivery = day_of_delivery;
    }

    public String getDate_of_delivery() {
        return date_of_delivery;
    }

    public void setDate_of_delivery(String date_of_delivery) {
        this.date_of_delivery = date_of_delivery;
    }
}

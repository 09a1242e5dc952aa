/*
 * Order figures that an after-sale form reads and writes through getters and setters.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

/**
 * The order an after-sale applies to, read through getters.
 */
public class OrderInfoModel {
    /**
     * Points are held as a double, while both status codes are ints.
     */
    private double order_points;
    private int shipping_status;
    private int order_status;
    /**
     * order_amount is held as text, so any arithmetic on it needs a parse first.
     */
    private String order_amount;

    public double getOrder_points() {
        return order_points;
    }

    public void setOrder_points(double order_points) {
        this.order_points = order_points;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
}

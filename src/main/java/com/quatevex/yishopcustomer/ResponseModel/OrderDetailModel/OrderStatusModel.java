/*
 * Holds the order status and closed value as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class OrderStatusModel {
    public String order_status;
    public String order_closed;
}

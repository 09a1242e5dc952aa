/*
 * Holds the close reason and the closed type as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class OrderCloseModel {
    public String close_reason;
    public String order_closed_type;
}

/*
 * Holds a single orderBack string.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class OrderBackModel {
    public String orderBack;
}

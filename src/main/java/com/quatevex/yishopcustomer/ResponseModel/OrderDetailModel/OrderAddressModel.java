/*
 * Holds the consignee, phone and address, plus a camelCase pickupTime string.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class OrderAddressModel {
    public String consignee;
    public String tel;
    public String address;
    public String pickupTime;
}

package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

/**
 * The reply of the return-shipping page.
 */
public class Model {
    public DataModel data;
    public int code;
    public String message;
}

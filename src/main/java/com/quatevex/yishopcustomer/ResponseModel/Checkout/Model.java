package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class Model {
    public String data;
}

package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class CartInfoModel {
    public String balance_enable;
    public String balance_first;
}

package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class ShopOrderModel {
    public String order_amount_format;
}

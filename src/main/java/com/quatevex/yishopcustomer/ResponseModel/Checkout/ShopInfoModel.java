package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class ShopInfoModel {
    public String shop_name;
    public String shop_type;
}

package com.quatevex.yishopcustomer.ResponseModel.Back;

public class ShopModel {
    public String shop;
}

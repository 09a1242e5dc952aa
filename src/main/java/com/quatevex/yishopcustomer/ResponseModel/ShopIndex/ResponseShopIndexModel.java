package com.quatevex.yishopcustomer.ResponseModel.ShopIndex;

public class ResponseShopIndexModel {
    public DataModel data;
    public int code;
    public String message;
    public int goods_count;
}

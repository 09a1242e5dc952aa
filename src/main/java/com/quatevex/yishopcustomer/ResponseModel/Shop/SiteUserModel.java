package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class SiteUserModel {
    public DataModel data;
    public int code;
    public String message;

    public static class DataModel {
        public CartModel cart;
    }

    public static class CartModel {
        public int goods_count;
    }
}

/*
 * Holds the cart's goods count, an int, under data.cart.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class SiteUserModel {
    public DataBean data;

    public static class DataBean {
        public CartModel cart;
    }

    public static class CartModel {
        public int goods_count;
    }
}

/*
 * Plain data holder of a code and a message beside two one-string objects: count under params and
 * number under data.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class AddToCartModel {

    public ParamsModel params;
    public int code;
    public DataBean data;
    public String message;

    public static class ParamsModel {
        public String count;
    }

    public static class DataBean {
        public String number;
    }
}

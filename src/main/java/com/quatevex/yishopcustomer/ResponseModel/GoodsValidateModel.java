/*
 * Holds a code, a message and data with a show_captcha flag and a mobile string, repeated inside
 * the nested model.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class GoodsValidateModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public boolean show_captcha;
        public ModelBean model;
        public String mobile;

        public static class ModelBean {
            public String mobile;
        }
    }
}

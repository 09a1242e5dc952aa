package com.quatevex.yishopcustomer.ResponseModel;

public class ShowCaptchaModel {
    public DataBean data;
    public String message;
    public int code;

    public static class DataBean {
        public boolean show_captcha;
        public String field;
        public String mobile;
        public ModelBean model;
    }

    public static class ModelBean {
        public String mobile;
    }
}

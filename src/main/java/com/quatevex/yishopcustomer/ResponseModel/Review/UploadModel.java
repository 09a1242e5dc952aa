package com.quatevex.yishopcustomer.ResponseModel.Review;

public class UploadModel {
    public DataBean data;
    public int code;
    public String message;
    public String url;

    public static class DataBean {
        public String url;
    }
}

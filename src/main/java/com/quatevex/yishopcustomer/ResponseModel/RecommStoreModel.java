package com.quatevex.yishopcustomer.ResponseModel;

public class RecommStoreModel {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

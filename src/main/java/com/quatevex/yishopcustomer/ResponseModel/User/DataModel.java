package com.quatevex.yishopcustomer.ResponseModel.User;

public class DataModel {
    public static class BannerModel {
        public String image_ad;
        public String link_ad;
    }
}

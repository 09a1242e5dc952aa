package com.quatevex.yishopcustomer.ResponseModel.GiftCard;

public class GiftCardPickUpListModel {
    public static class DataBean {
        public static class ListBean {
            public String goods_image;
            public String goods_name;
            public String goods_price_format;
        }
    }
}

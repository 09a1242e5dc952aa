package com.quatevex.yishopcustomer.ResponseModel;

public class GoodsMix {
    public static class GoodsInfoBean {
        public String goods_image;
        public String goods_name;
        public String goods_number;
    }
}

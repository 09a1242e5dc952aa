package com.quatevex.yishopcustomer.ViewModel;

public class RedExchangeLimitDetailModel {
    public static class GoodsModel {
        public String cat_id;
        public String cat_name;
        public String goods_image;
        public String sku_id;
    }
}

package com.quatevex.yishopcustomer.ResponseModel;

public class PromotionListModel {
    public static class PromotionList {
        public String act_info;
        public int buy_number;
    }

    public static class ActInfo {
        public static class GoodsInfoBean {
            public String sku_id;
            public String goods_id;
            public String goods_number;
            public String goods_image;
            public String specValue;
            public String goods_name;
            public String prop_list;
            public String spec_list;
        }
    }
}

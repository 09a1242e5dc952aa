package com.quatevex.yishopcustomer.ResponseModel.Review;

import java.util.List;

/**
 * The goods of an order to review: each with its order goods record and whether it has been
 * reviewed (evaluate_status 1).
 */
public class Model {
    public DataBean data;

    public static class DataBean {
        public List<GoodsBean> goods_list;
    }

    public static class GoodsBean {
        public String record_id;
        public String goods_id;
        public String sku_id;
        public String goods_name;
        public String goods_image;
        public String spec_info;
        public int evaluate_status;
    }
}

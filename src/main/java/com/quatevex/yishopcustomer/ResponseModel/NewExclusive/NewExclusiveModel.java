/*
 * Holds, under data, a page's title, description, colors, slides and a paged goods list.
 */
package com.quatevex.yishopcustomer.ResponseModel.NewExclusive;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class NewExclusiveModel {
    public DataBean data;

    /**
     * The limit and stock are ints, the prices are preformatted strings, and is_pay_order is a
     * boolean flag.
     */
    public static class GoodsBean {
        public String goods_id;
        public int act_goods_limit_num;
        public String act_price_format;
        public String goods_image;
        public String goods_name;
        public int goods_number;
        public String goods_price_format;
        public boolean is_pay_order;
    }

    /**
     * Each slide pairs an image with a link string.
     */
    public static class SlideListBean {
        public String image;
        public String link;
    }

    public static class DataBean {
        public String new_exclusive_bg_color;
        public String new_exclusive_index_title;
        public List<SlideListBean> slide_list;
        public String title;
        public String discription;
        public PageModel page;
        public List<GoodsBean> list;
    }
}

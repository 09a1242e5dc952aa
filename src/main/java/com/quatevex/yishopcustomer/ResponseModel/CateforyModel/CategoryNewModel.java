/*
 * Category page response with a status code, a message and a data payload. The payload carries the
 * goods list as GoodsModel entries, paging info, search keyword and mode, and a category tree made
 * of ChrListBean nodes. ListBean and PricesBean describe a flat goods record and its price
 * details. Nearly every value is a String, so numeric or flag-like fields must be parsed by
 * whoever reads them.
 */
package com.quatevex.yishopcustomer.ResponseModel.CateforyModel;

import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class CategoryNewModel {

    /**
     * code and message report the request status; data holds the payload and may be absent if the
     * response omits it.
     */
    public int code;
    public String message;
    public DataBean data;



    /**
     * Payload of one category or search page; category is a list of ChrListBean, the top-level
     * nested type, not one nested in DataBean.
     */
    public static class DataBean {
        public String goods_ids;
        public String price_show;
        public String show_sale_number;
        public String context;
        public String cat_id;
        public List<GoodsModel> list;
        public PageModel page;
        public String keyword;
        /**
         * m_search_mode is the only int in this payload; the other scalar fields are Strings.
         */
        public int m_search_mode;
        public List<ChrListBean> category;

        /**
         * Per-goods record where counts, prices and flags such as goods_number, sale_num or is_hot
         * are all Strings, so arithmetic or comparisons need parsing first.
         */
        public static class ListBean {
            public String goods_id;
            public String shop_id;
            public String shop_name;
            public String button_content;
            public String button_url;
            public String buy_enable;
            public String is_supply;
            public String region_name;
            public String sales_model;
            public String shop_type;
            public String cart_num;
            public String act_id;
            public String act_type;
            public String is_free;
            public String default_spec_id;
            public String is_promote;
            public String collect_num;
            public String is_new;
            public String comment_num;
            public String is_best;
            public String is_hot;
            public String goods_number;
            public String goods_mode;
            public String prices;
            public String is_virtual;
            public String goods_name;
            public String warn_number;
            public String market_price;
            public String mobile_price;
            public String price_show;
            public String goods_image;
            public String market_price_format;
            public String goods_price_format;
            public String tag_image;
            public String user_discount;
            public String cat_id;
            public String brand_id;
            public String brand_name;
            public String goods_price;
            public String goods_sort;
            public String click_count;
            public String sale_num;
            public String freight_id;
            public String give_integral;
            public String show_price;
            public String show_content;
            public String sku_open;
            public String sku_id;
            public String last_time;
            public String goods_gift;
            public String tag_position;

            /**
             * Price details mixing String amounts with three boolean flags for activity, original
             * and member pricing.
             */
            public static class PricesBean {
                public String goods_price;
                public String price_type;
                public String original_price;
                public boolean activity_price;
                public boolean is_original_price;
                public boolean member_price;
            }
        }

    }

    /**
     * Category node that nests itself through chr_list, so categories form a tree of any depth;
     * cat_level is a String here, unlike the int in CategoryListModel.
     */
    public static class ChrListBean {
        public String cat_id;
        public String cat_name;
        public String keywords;
        public String cat_desc;
        public String image_link;
        public String cat_link;
        public String cat_sort;
        public String is_show;
        public String is_parent;
        public String take_rate;
        public String parent_id;
        public String cat_level;
        public String code;
        public String cat_letter;
        public String show_virtual;
        public String show_mode;
        public String ext_info;
        public String cat_image;
        /**
         * Child categories of this node; it may be null or empty for a leaf.
         */
        public List<ChrListBean> chr_list;


    }
}

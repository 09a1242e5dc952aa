/*
 * Red market response made of a code and a DataBean that carries activity fields, paging, share
 * text, a scroll value, banners and a list of bonus entries. Share holds three SEO strings, and
 * each ListBean describes one bonus, mostly as text with a few numeric fields. All nested classes
 * are static, so each can be created without an instance of its outer class.
 */
package com.quatevex.yishopcustomer.ResponseModel.RedMarket;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;

import java.util.List;

public class RedMarketModel {

    public int code;
    /**
     * Stays null until assigned, so readers must check it before reaching any nested field.
     */
    public DataBean data;

    public static class DataBean {

        public String act_type;
        public ContextModel context;
        public PageModel page;
        public Share share;
        /**
         * An int, so it reads 0 until some value is set.
         */
        public int scroll;
        public String guide_ad;
        public String act_name;
        public List<BannerBean> slide_list;
        public List<ListBean> list;


        public static class Share {
            /**
             * seo_title :
             * seo_discription :
             * seo_image :
             */

            public String seo_title;
            public String seo_discription;
            public String seo_image;
        }

        /**
         * One bonus entry; most values, including amounts, ids and times, are strings rather than
         * numbers.
         */
        public static class ListBean {

            public String shop_id;
            public String sort;
            public String send_type;
            public String min_goods_amount;
            public String imminent_expiry;
            public String use_range;
            public String time_mode;
            public String bonus_number;
            public String bonus_id;
            public String bonus_name;
            public String shop_name;
            public String bonus_data;
            public String end_time_format;
            public String receive_count;
            public String bonus_desc;
            public String issuer;
            public String goods_ids;
            public String cat_names;
            public String search_url;

            /**
             * Day counts are ints, so an unset value reads as 0 rather than null.
             */
            public int delay_days;
            public int valid_days;
            public String start_time_format;
            public boolean show_instructions;
            public String instructions;
            public String is_original_price;
            public String use_range_format;
            //优先剩余时间
            public long cutdown_time;
            public String use_range_format_title;
            public String bonus_image;
            /**
             * An int, unlike bonus_status, which is kept as text.
             */
            public int act_status;
            public String bonus_type;
            public String bonus_status;
            public String bonus_amount;
            public String add_time;
            public String is_delete;
            public String is_enable;
            public String is_self_shop;


            /**
             * Sets show_instructions to false; a boolean field already starts false, so every new
             * ListBean begins with it off.
             */
            public ListBean() {
                show_instructions = false;
            }
        }
    }
}

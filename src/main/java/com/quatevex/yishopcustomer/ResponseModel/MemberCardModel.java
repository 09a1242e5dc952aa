/*
 * Holds a code, a message and a page of shop member cards: data pairs a PageModel with an
 * ArrayList of ShopRankBean entries.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import java.util.ArrayList;

public class MemberCardModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public PageModel page;
        /**
         * Declared as ArrayList rather than List, so any value assigned must be an ArrayList.
         */
        public ArrayList<ShopRankBean> list;

        /**
         * One card; every field is a String, including flags such as is_enable, is_default and
         * is_expired, so tests compare text, not booleans.
         */
        public static class ShopRankBean {
            public String user_card_id;
            public String shop_id;
            public String card_type;
            public String card_no;
            public String user_id;
            public String rank_id;
            public String shop_image;
            public String start_time;
            public String end_time;
            public String add_time;
            public String is_payed;
            public String pay_sn;
            public String pay_order_sn;
            public String is_enable;
            public String is_delete;
            public String delete_time;
            public String is_special;
            public String is_default;
            public String is_back;
            public String shop_name;
            public String rank_name;
            public String background_image;
            public String background_color;
            public String background_type;
            public String is_expired;
            /**
             * end_time_temp is kept apart from end_time; both are strings and neither is parsed
             * here.
             */
            public String end_time_temp;
            public String points_log_id;
        }
    }
}

/*
 * Holds a code, a message and a paged activity listing: data pairs a PageModel and activity fields
 * with a list of ListBean goods entries.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import java.util.List;

public class PurchaseListModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public PageModel page;
        public String act_id;
        public String act_name;
        /**
         * act_type, go, order and sort are int here, while ListBean.act_type is a String, so
         * comparing the two needs conversion.
         */
        public int act_type;
        public int go;
        public int order;
        public int sort;
        public String user_agent;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String shop_id;
            public String cat_id;
            public String act_id;
            public String sku_id;
            public String goods_id;
            public String goods_name;
            public String goods_image;
            public String goods_price;
            public String market_price;
            public String goods_number;
            public String sale_num;
            public String act_type;
            public String start_time;
            /**
             * is_finish is the one int in ListBean; every other field is a String apart from the
             * nested price_show object.
             */
            public int is_finish;
            public String show_price;
            public String show_content;
            public String sort;
            public PriceShowBean price_show;
            public String goods_price_format;
            public String act_price;
            public String act_price_format;
            public String sale_base;
            public String act_stock;
            public String button_content;
            public String control_price;
            public String click_count;
            public String ext_info;

            /**
             * Holds only an int code, unlike the separate PriceShowModel class with its price
             * fields.
             */
            public static class PriceShowBean {
                public int code;
            }
        }
    }
}

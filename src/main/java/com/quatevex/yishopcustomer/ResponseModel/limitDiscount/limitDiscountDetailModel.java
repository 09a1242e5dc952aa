/*
 * Mirrors a response with a numeric code, a message and a data payload; the payload nests context,
 * paging, one activity description and a list of goods entries, each carrying its own
 * price-display object. Every type is a static nested class with public fields and no logic, so
 * each can be built without an outer instance.
 */
package com.quatevex.yishopcustomer.ResponseModel.limitDiscount;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

/*
 * 限时折扣详情页
 * */
public class limitDiscountDetailModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public ContextModel context;
        public PageModel page;
        /**
         * A payload holds a single activity, while list carries the goods; act_id sits beside the
         * activity as its own string.
         */
        public ActivityBean activity;
        public String act_id;

        public int act_type;//活动类型
        public int sort;//排序方式
        public int order;//排序方式
        public int scroll;//是否无限滚动
        public int go;//点商品跳转
        public List<ListBean> list;


        /**
         * All timing fields (start, end, cycle start, countdown) are strings, so any date parsing
         * happens in the code that reads them; only started is a boolean.
         */
        public static class ActivityBean {
            public String cutdown_time;
            public String act_name;
            public String act_img;
            public String start_time;
            public String cycle_start_time;
            public String ext_info;
            public String limit_num;
            public String end_time;
            public String shop_name;
            public String limit_type;
            public String act_label;
            public String act_repeat;
            public boolean started;
        }

        /**
         * Prices appear both raw and in _format variants, all as strings, while is_buy, rate and
         * total_sale_count are integers.
         */
        public static class ListBean {
            public String control_price;
            public String goods_price_format;
            public String ext_info;
            public String sku_id;
            public String show_price;
            public String market_price;
            public int is_buy;//是否可以购买
            public int rate;
            public int total_sale_count;
            public String goods_image;
            public PriceShowBean price_show;
            public String show_content;
            public String goods_id;
            public String sale_num;
            public String button_content;
            public String goods_price;
            public String act_price_format;
            public String act_price;
            public String goods_name;

            /**
             * Price display pair with its own code and content, separate from the outer response
             * code.
             */
            public static class PriceShowBean {

                public int code;
                public String content;
            }
        }
    }
}

/*
 * Response holder for a paged list of usage records. data carries the context, a PageModel and the
 * list. Each ListBean holds log and card ids, use type, amount, time, order number, content and a
 * type label, all as Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import java.util.List;

public class CardUsageModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public ContextBean context;
        public PageModel page;
        public List<ListBean> list;

        public static class ContextBean {

            /**
             * user_info and config are plain Strings here, unlike the object forms used in
             * BackApplyExchangeDetailModel.
             */
            public String user_info;
            public String config;
            public CartBean cart;
            /**
             * current_time is int here, while ContextModel declares it long.
             */
            public int current_time;
            public int site_id;

            public static class CartBean {

                public int goods_count;
            }
        }

        public static class ListBean {

            public String log_id;
            public String card_id;
            public String use_type;
            public String amount;
            public String add_time;
            public String order_sn;
            public String content;
            public String user_type_label;
        }
    }
}

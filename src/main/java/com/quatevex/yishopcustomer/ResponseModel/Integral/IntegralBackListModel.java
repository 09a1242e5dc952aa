/*
 * Models a paged list of records with back and refund fields tied to an order: DataBean holds the
 * order_sn, paging and ListBean rows. Every ListBean field, including ids, amounts, points and
 * times, is a String, so numeric use needs parsing, and an unset field stays null.
 */
package com.quatevex.yishopcustomer.ResponseModel.Integral;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class IntegralBackListModel {

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {

        /**
         * order_sn appears once here for the whole page and again on each ListBean row.
         */
        public String order_sn;
        public PageModel page;
        public List<ListBean> list;

        public static class ListBean {

            /**
             * Each row keeps timestamps, order data, goods data, back and refund state, shipping
             * data and images in flat String fields.
             */
            public String record_id;
            public String site_id;
            public String disabled_time;
            public String add_time;
            public String update_time;
            public String finished_time;
            public String last_time;
            public String shop_id;

            public String order_id;
            public String order_sn;
            public String order_amount;
            public String order_points;
            public String user_id;
            public String back_number;

            public String goods_id;
            public String goods_name;
            public String goods_image;
            public String back_type;
            public String back_reason;
            public String back_desc;
            public String back_status;
            public String refuse_desc;
            public String refund_type;
            public String refund_status;
            public String refund_money;
            public String refund_points;
            public String send_time;
            public String dismiss_time;

            public String applicant;
            public String is_sync;
            public String back_data;

            public String back_shipping_type;
            public String back_sn;
            public String shipping_code;
            public String shipping_name;
            public String shipping_sn;
            public String shipping_id;
            public String back_id;
            public String user_address;
            public String backend_address;

            public String reminder_times;
            /**
             * Images come as three numbered fields per kind rather than a list, so at most three
             * refuse images and three back images fit in one row.
             */
            public String refuse_img1;
            public String refuse_img2;
            public String refuse_img3;
            public String back_img1;
            public String back_img2;
            public String back_img3;
            /**
             * back_status_format sits beside the raw back_status; both are Strings.
             */
            public String back_status_format;
        }
    }

}

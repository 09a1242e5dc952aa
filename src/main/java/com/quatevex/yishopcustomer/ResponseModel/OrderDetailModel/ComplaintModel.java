/*
 * Holds under data the complaint item list, a ModelBean with type, text, images and phone, and the
 * order's number, times, amount, fee and shop.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

import java.util.List;

public class ComplaintModel {
    public DataBean data;

    public static class DataBean {
        public List<String> complaint_item;
        public ModelBean model;
        public ComplaintOrderBean complaint_order;

        public static class ComplaintOrderBean {
            public String pay_time;
            public String add_time;
            public String order_amount;
            public String order_sn;
            public String shipping_fee;
            public String shop_name;
        }

        public static class ModelBean {
            public int complaint_type;
            public String complaint_desc;
            /**
             * complaint_images is a single string here, while ComplaintDetailModel keeps images as
             * a list.
             */
            public String complaint_images;
            public String complaint_mobile;
        }
    }
}

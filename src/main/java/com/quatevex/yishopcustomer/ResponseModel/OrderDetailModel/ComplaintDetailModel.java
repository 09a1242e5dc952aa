/*
 * Holds a complaint's details under data: the complaint item list, a map of status keys to
 * strings, the complaint info and its replies. The replies come as a list of ComplaintReplyBean,
 * each carrying its own images.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

import java.util.List;
import java.util.Map;

public class ComplaintDetailModel {
    public DataBean data;

    public static class DataBean {
        public List<String> complaint_item;
        public Map<String, String> complaint_status_list;
        public ComplaintInfoBean complaint_info;
        public List<ComplaintReplyBean> complaint_reply;

        /**
         * complaint_type is an int, while the other fields are strings or string lists.
         */
        public static class ComplaintInfoBean {
            public String complaint_sn;
            public String order_id;
            public String order_sn;
            public String shop_name;
            public String user_name;
            public int complaint_type;
            public String complaint_desc;
            public String complaint_mobile;
            public List<String> complaint_images;
            public String complaint_status;
            public String add_time;
        }

        /**
         * Each reply has its own images, role type, user name, time and text.
         */
        public static class ComplaintReplyBean {
            public List<String> images;
            public String role_type;
            public String user_name;
            public String add_time;
            public String complaint_desc;
        }
    }
}

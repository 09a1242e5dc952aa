/*
 * Holds one page of the user's complaints, together with the complaint item choices and a map of
 * complaint statuses keyed by string. Each ListBean row ties one complaint to its order and its
 * shop.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;
import java.util.TreeMap;

public class ComplaintListModel {
    public DataBean data;

    public static class DataBean {
        public List<String> complaint_item;
        /**
         * A TreeMap, so its entries iterate in ascending key order as string comparison ranks
         * them; for example "10" comes before "2".
         */
        public TreeMap<String, String> complaint_status_list;
        public List<ListBean> list;
        public PageModel page;

        public static class ListBean {
            public String add_time;
            public String add_time_format;
            public String complaint_id;
            public String complaint_sn;
            public String complaint_type_string;
            public String order_id;
            public String order_sn;
            public String role_type_string;
            public String shop_id;
            public String shop_name;
            public String user_name;
            public String complaint_status;
            public int complaint_type;
        }
    }
}

/*
 * Response listing offline entries; each ListBean carries a user id, balance, points, an app token
 * and a shop's name and address.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

import java.util.List;

public class OfflineModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String user_id;
            public String balance;
            public String pay_point;
            public String app_token;
            public String shop_address;
            public String shop_name;

        }
    }
}

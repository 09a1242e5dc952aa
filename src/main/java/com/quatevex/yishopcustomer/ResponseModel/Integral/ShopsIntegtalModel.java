/*
 * Wraps a per-shop list of points and balance entries; DataBean holds the list, while
 * ShopsIntegtalBean is nested in the outer class, not in DataBean, and keeps pay_point and balance
 * as Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Integral;

import java.util.List;

public class ShopsIntegtalModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<ShopsIntegtalBean> list;

    }


    public static class ShopsIntegtalBean {

        public String shop_name;
        public String user_id;
        public String pay_point;
        public String balance;
        public String app_token;
        public String shop_address;
    }
}

/*
 * Holds a code, a message and a map from string keys to entries with an id, sale count, remaining
 * stock and float rate.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.Map;

public class IndexActGoodsInfo {

    public int code;
    public String message;
    public Map<String, DataBean> data;

    public static class DataBean {
        public String id;
        public String act_total_sale;
        public String act_surplus;
        public float rate;
    }
}

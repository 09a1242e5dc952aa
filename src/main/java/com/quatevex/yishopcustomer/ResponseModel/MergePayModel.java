/*
 * Holds a code, a message and two string lists of order ids, with error_order_ids kept separate
 * from order_ids.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class MergePayModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<String> error_order_ids;
        public List<String> order_ids;
    }
}

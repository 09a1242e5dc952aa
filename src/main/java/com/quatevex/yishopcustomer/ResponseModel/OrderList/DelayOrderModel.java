/*
 * Carries the delay-order reply: the code, the message, the order id and the day counts offered
 * for delaying.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

public class DelayOrderModel {
    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public List<String> delay_days_array;
        public String order_id;
    }
}

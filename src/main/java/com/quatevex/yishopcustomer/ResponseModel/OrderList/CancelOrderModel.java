/*
 * Carries the cancel-order reply: a status code, a message, the order id and the cancellation
 * reasons offered for it.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

public class CancelOrderModel {
    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {
        public List<String> reason_array;
        public String order_id;
    }
}

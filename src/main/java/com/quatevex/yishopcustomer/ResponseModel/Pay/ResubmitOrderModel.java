/*
 * Holds a resubmitted payment result: code, message, data string, merge serial and flag, and order
 * identifiers.
 */
package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class ResubmitOrderModel {
    public int code;
    public String data;
    public String message;
    public String merge_sn;
    public boolean merge_pay;
    /**
     * 定金预售时订单尾款要使用
     */
    public String order_id;
    public String order_sn;
}

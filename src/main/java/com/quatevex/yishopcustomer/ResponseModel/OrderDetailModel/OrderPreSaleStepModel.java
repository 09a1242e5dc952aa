/*
 * Holds a pre-sale step number and style as ints, a bigHeight flag, and times and money amounts as
 * strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class OrderPreSaleStepModel {
    public int step;
    public String activity_end_time;
    public String deliver_time;
    public String pay_time;
    public int style;
    public boolean bigHeight;
    public String earnest_money;
    public String order_closed;
    public String tail_money;
}

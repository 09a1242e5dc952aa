/*
 * The order being paid, as display strings: number, time, address, consignee, amounts and phone.
 */
package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class OrderModel {
    public String order_sn;
    public String add_time;
    public String address;
    public String best_time;
    public String consignee;
    public String money_paid_format;
    public String order_left_money;
    public String tel;
}

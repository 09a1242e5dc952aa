/*
 * Order summary whose amounts appear both as doubles and as separate formatted strings, with
 * integer fields for cash on delivery, payment, status and buy type.
 */
package com.quatevex.yishopcustomer.ResponseModel.Result;

public class OrderModel {
    public String order_id;
    public String reachbuy_code;
    public int is_cod;
    public int is_pay;
    public String give_integral;
    public double order_amount;
    public String order_amount_format;
    public String order_sn;
    public String add_time;
    public int status;
    public int buy_type;
    public int pay_status;
    public double money_paid;
    public String money_paid_format;
    public String rc_id;
}

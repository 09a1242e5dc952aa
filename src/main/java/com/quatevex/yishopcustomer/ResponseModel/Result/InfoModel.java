/*
 * Refill order result with phone, product, price and payment fields; status is the only int, and
 * every other field is a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Result;

public class InfoModel {
    public String user_id;
    public String phone;
    public int status;
    public String address;
    public String price;
    public String operator;
    /**
     * Spelled faca, the same spelling as in the refill record model.
     */
    public String product_faca_value;
    public String product_type;
    public String order_sn;
    public String add_time;
    public String product_name;
    public String product_id;
    public String pay_name;
    public String pay_order_id;
    public String pay_code;
    public String pay_time;
    public String order_pay_sn;
    public String error_info;
    public String pay_status;
    public String back_sn;
    public String product_item_id;
    public String pay_bill_sn;
}

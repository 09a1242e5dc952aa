/*
 * Describes one prepaid refill record as plain text fields covering order, payment, product and
 * status details; the class has no methods.
 */
package com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill;

public class PrepaidRefillRecordsListModel {
    public String order_pay_sn;
    public String user_id;
    public String order_sn;
    public String phone;
    public String pay_status;
    public String status_name;
    public String product_id;
    /**
     * Spelled faca, not face, so any code reading this field must use that exact name.
     */
    public String product_faca_value;
    public String address;
    public String operator;
    public String operator_name;
    public String price;
    public String product_type;
    public String product_name;
    public String add_time;
    /**
     * Status is kept both as a raw value here and as readable text in status_name.
     */
    public String status;
    public String pay_name;
    public String pay_code;
    public String type_name;
    public String pay_time;
    public String pay_order_id;
    public String back_sn;
    public String error_info;
    public String product_item_id;
    public String pay_bill_sn;
    public String pay_status_name;
    public String user_name;
}

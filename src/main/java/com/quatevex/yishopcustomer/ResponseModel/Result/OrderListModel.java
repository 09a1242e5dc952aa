/*
 * One order shown on the result page, with its shop, its cash back amount and its virtual code.
 */
package com.quatevex.yishopcustomer.ResponseModel.Result;

public class OrderListModel {
    public String cash_back_amount;
    public String order_id;
    public String order_sn;
    public String shop_id;
    public String shop_name;
    public String virtual_code;
}

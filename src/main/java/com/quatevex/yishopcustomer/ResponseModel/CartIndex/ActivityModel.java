/*
 * Describes one cart activity: an int type plus id, code, time window, price, color, label, stock
 * and quantity fields, all as Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

public class ActivityModel {
    public int act_type;
    public String act_id;
    public String act_code;
    public String start_time;
    public String end_time;
    public String act_price;
    public String act_color;
    public String act_sub_label;
    public String act_stock;
    public String purchase_num;
    public String goods_number;
}

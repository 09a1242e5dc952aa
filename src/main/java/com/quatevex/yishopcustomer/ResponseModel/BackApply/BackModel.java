/*
 * Holds one return, exchange or repair request: money and points, up to three image paths,
 * quantity, and separate reason and description fields for each request kind.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

public class BackModel {
    public String refund_money;
    public String user_address;
    public String back_img1;
    public String back_img2;
    public String back_img3;
    /**
     * back_type and refund_type are ints, while every other field is a String.
     */
    public int back_type;
    public String back_number;
    public String record_id;
    public String refund_points;
    public String exchange_reason;
    public String back_desc;
    public String exchange_desc;
    public String repair_desc;
    public String repair_reason;
    public String back_reason;
    public int refund_type;
    public String order_id;
    public String sku_id;
    public String goods_id;
    public String back_sn;
    public String back_id;
}

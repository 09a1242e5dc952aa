/*
 * Describes a half-price activity: name, description, type, status flags, time range, and the
 * store and goods range fields it is tied to.
 */
package com.quatevex.yishopcustomer.ResponseModel.HalfPrice;

public class ActivityModel {

    public String act_name;
    public String act_desc;
    public int act_type;
    public String act_img;
    /**
     * start_time and end_time are Strings while cutdown_time is a long, so only cutdown_time can
     * be used as a number without parsing.
     */
    public String start_time;
    public String end_time;
    public String act_message;
    public int is_finish;
    public long cutdown_time;
    public String act_group_ids;
    public String ext_info;
    public String shop_id;
    public int act_status;

    public String act_multistore_ids;
    public String act_multistore_type;
    public String use_range;
    public String range_goods_ids;
    public int package_num;
    public String discount_num;//半价商品数量

    public String order_act_id;//订单关联活动id
    public String shop_name;
    public String show_rule;
}

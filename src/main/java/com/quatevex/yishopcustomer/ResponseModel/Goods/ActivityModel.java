/*
 * Holds an activity's int type, its sub-label, an int pre-sale mode and an end time.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ActivityModel {
    public int act_type;
    public String act_sub_label;
    public int pre_sale_mode;
    public String end_time;
}

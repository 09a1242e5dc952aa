package com.quatevex.yishopcustomer.ResponseModel.GroupBuyList;

/**
 * One goods item of a group-buy activity; countdown is the seconds left.
 */
public class GroupBuylistModel {
    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String act_price;
    public String goods_price;
    public int act_total_sale;
    public long countdown;
}

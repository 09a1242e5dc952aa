/*
 * One group buy the user joined: the joined and needed counts as strings, an int status, the
 * price, the goods, and the group and order ids.
 */
package com.quatevex.yishopcustomer.ResponseModel.SpellGroupListModel;

public class ListModel {
    public String join_num;
    public String fight_num;
    public int status;
    public String act_price;
    public String goods_image;
    public String goods_name;
    public String group_sn;
    public String sku_id;
    public String spec_info;
    public String order_id;
}

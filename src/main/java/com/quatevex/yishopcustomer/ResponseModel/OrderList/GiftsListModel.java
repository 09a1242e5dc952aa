/*
 * One gift or goods line attached to an ordered item, with its price, quantity and chosen spec as
 * strings; is_gift is an int flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

public class GiftsListModel {
    public String goods_image;
    public String goods_name;
    public int goods_mode;
    public int goods_type;
    public String order_id;
    public int act_type;
    public String goods_number;
    public String goods_price;
    public int is_gift;
    public String spec_info;
    public String sku_image;
}

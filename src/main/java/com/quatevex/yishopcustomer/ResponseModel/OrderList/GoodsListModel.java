/*
 * One ordered goods line of an order list entry, with display strings for its price and its return
 * state.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import com.quatevex.yishopcustomer.ResponseModel.ActLabelModel;

import java.util.List;
import java.util.Map;

public class GoodsListModel {
    public String goods_image;
    /**
     * The gifts of this line, keyed by a string the reply supplies, each value a GiftsListModel.
     */
    public Map<String, GiftsListModel> gifts_list;
    public String goods_name;
    public String sku_image;
    public String order_id;
    public List<ActLabelModel> act_labels;
    public String back_id;
    public String goods_back_format;
    public String goods_number;
    public String goods_price_format;
    public int goods_type;
    public String spec_info;
}

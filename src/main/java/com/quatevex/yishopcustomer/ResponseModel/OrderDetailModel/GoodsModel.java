/*
 * Holds one goods line of an order with buttons, activity labels, prices, quantities, spec and the
 * ids of related record and back entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

import com.quatevex.yishopcustomer.ResponseModel.ActLabelModel;

import java.util.List;

public class GoodsModel {
    public List<GoodsButtonModel> button_list;
    public String goods_image;
    public String goods_name;
    public List<ActLabelModel> act_labels;
    /**
     * exchange_price is a double, while goods_price stays a string.
     */
    public double exchange_price;
    public String goods_id;
    public String goods_price;
    public String goods_status_format;
    public String send_number;
    public String spec_info;
    public String delivery_number;
    public String goods_points;
    public String sku_id;
    public String record_id;
    public String back_id;
}

/*
 * Holds one goods line with buttons, activity labels, image, name, price, status, spec, ids and an
 * unsend_number string.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

import com.quatevex.yishopcustomer.ResponseModel.ActLabelModel;

import java.util.List;

public class OutDeliveryModel {
    public List<GoodsButtonModel> button_list;
    public List<ActLabelModel> act_labels;
    public String goods_image;
    public String goods_name;
    public String goods_price;
    public String goods_status_format;
    public String spec_info;
    public String unsend_number;
    public String goods_id;
    public String sku_id;
}

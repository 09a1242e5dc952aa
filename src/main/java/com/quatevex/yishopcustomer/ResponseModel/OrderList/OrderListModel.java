/*
 * One order as the order list shows it: its goods lines, the action buttons offered for it, status
 * codes, amounts and share details. Most amounts arrive as strings, some preformatted;
 * change_amount is the only double among them.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

public class OrderListModel {
    public List<GoodsListModel> goods_list;
    /**
     * Reuses OrderStatusModel.ButtonBean, so each button here carries a code and a display name.
     */
    public List<OrderStatusModel.ButtonBean> button_list;
    public int order_cancel;
    public int order_status;
    public String groupon_status_format;
    public String order_id;
    public int order_type;
    public String pickup_name;
    public String shop_id;
    public String cash_back_amount;
    public double change_amount;
    public String complaint_id;
    public String goods_num;
    public int groupon_status;
    public String order_amount_format;
    public String order_sn;
    public String order_status_format;
    public String pickup_id;
    public String share_description;
    public String share_id;
    public String share_image;
    public String share_title;
    public String share_url;
    public String shipping_fee;
    public int shipping_status;
    public String shop_name;
    public String shop_url;
    public int delay_days;
    public String group_sn;
    public String money_paid;
    public String order_amount;
    /**
     * pay_status is a boolean here, while the other status fields are ints.
     */
    public boolean pay_status;
    public String reachbuy_code;
    public String shop_type;
    public String store_id;
}

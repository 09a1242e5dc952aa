/*
 * Holds the heading of one order in the list; pickupOrder starts false and selected is a mutable
 * flag read during batch payment.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

public class OrderTitleModel {

    public String order_id;
    public String shop_type;
    public String shop_url;
    //订单状态文字
    public String order_status;
    public String shop_id;
    public String store_id;
    public String shop_name;
    public String table_number;
    public boolean pickupOrder = false;

    //批量付款用
    public boolean selected;
}

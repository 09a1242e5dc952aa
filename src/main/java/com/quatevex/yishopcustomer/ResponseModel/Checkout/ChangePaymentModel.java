/*
 * Response with status code, message and string data, plus order, payment options, pickup id,
 * per-shop orders and user info.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

public class ChangePaymentModel {

    public int code;
    public String message;
    public String data;
    public OrderInfoModel order;
    public List<PayItemModel> pay_list;
    public String pickup_id;
    public List<ShopOrderModel> shop_orders;
    public UserInfoModel user_info;
}

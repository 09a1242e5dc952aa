/*
 * Holds payment page data: one order or an order list for batch payment, user info, payment items,
 * a formatted batch total, a key and a refill product.
 */
package com.quatevex.yishopcustomer.ResponseModel.Pay;

import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillListModel;

import java.util.List;

public class DataModel {

    public OrderModel order;
    public UserInfoModel user_info;
    public List<PaymentItemModel> pay_list;
    public List<OrderModel> order_list;

    /**
     * 批量支付
     */
    public String money_pay_format;
    public String key;

    public PrepaidRefillListModel product;
}

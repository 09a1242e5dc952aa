package com.quatevex.yishopcustomer.ResponseModel.Pay;

/**
 * 批量支付时 RV multi Adapter的 头部 multi
 * 包含 父订单 和 底下的购物车列表的 订单number
 */

public class TopMultiModel {

//  是否是折叠状态
    public boolean isFold;

//  订单
    public OrderModel orderModel;

//  这个父订单下的订单数量 number
    public int order_number;

//  父订单的金额
    public String money_pay_format;

}

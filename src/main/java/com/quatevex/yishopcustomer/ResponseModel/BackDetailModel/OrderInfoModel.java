package com.quatevex.yishopcustomer.ResponseModel.BackDetailModel;

/**
 * The order a refund case belongs to.
 */
public class OrderInfoModel {
    public String order_sn;
}

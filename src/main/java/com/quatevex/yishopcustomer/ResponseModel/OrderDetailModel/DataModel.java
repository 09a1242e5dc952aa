/*
 * Holds order info together with an operate text and a shop name.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class DataModel {
    public OrderInfoModel order_info;
    public String operate_text;
    public String shop_name;
}

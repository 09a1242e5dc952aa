package com.quatevex.yishopcustomer.ResponseModel.BackDetailModel;

/**
 * The shop that handles a refund case.
 */
public class ShopInfoModel {
    public String shop_name;
}

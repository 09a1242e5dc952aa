package com.quatevex.yishopcustomer.ResponseModel.Multistore;

import com.quatevex.yishopcustomer.ResponseModel.Shop.DataModel;

public class ShopInfoModel {
    public DataModel data;
    public int code;
    public String message;
}

/*
 * Wraps the Goods package's ShopInfoModel, a same-named type, under data.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

public class ShopInfoModel {
    public com.quatevex.yishopcustomer.ResponseModel.Goods.ShopInfoModel data;
}

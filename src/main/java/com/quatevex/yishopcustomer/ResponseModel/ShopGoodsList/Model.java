/*
 * Wraps the goods list's data object, a DataModel of this package.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopGoodsList;

/**
 * 商品列表（搜索、分类、品牌、店铺商品）的返回
 */
public class Model {
    public DataModel data;
}

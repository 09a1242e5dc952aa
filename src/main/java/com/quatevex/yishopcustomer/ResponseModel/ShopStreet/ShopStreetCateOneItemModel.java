/*
 * Holds one category's cls_id and cls_name as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopStreet;

/**
 * 店铺分类
 */
public class ShopStreetCateOneItemModel {
    public String cls_id;
    public String cls_name;
}

/*
 * Wraps the shop home data in the reply's data field.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopIndex;

public class ResponseShopIndexModel {
    public DataModel data;
}

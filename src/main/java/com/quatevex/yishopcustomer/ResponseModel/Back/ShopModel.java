/*
 * Wraps the Goods package's ShopModel under a shop key, reusing that type.
 */
package com.quatevex.yishopcustomer.ResponseModel.Back;

public class ShopModel {
    public com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel shop;
}

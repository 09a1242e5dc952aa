/*
 * An empty model; it declares no fields.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopGoods;

public class ShopGoodsItemModel {
}

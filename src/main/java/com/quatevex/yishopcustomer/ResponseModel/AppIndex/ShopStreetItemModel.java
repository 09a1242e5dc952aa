/*
 * Shop street entry: a shop id and its logo.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class ShopStreetItemModel {
    public String shop_id;
    public String shop_logo;
}

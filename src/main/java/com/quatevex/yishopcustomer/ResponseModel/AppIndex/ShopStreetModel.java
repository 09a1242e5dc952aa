/*
 * Shop street block: shop items and a roll mode that defaults to "0".
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class ShopStreetModel{

    public String style_roll = "0";//不轮播
    public List<ShopStreetItemModel> shop_1;
}

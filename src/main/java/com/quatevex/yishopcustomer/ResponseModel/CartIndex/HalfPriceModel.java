/*
 * Pairs half-price activity info with goods keyed by String, kept in insertion order.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import java.util.LinkedHashMap;

public class HalfPriceModel {
    public LinkedHashMap<String, GoodsModel> goods_list;
    public com.quatevex.yishopcustomer.ResponseModel.HalfPrice.ActivityModel act_info;
}

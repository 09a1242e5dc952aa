/*
 * Pairs activity info with goods keyed by String in insertion order; full_discount defaults to
 * false.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import java.util.LinkedHashMap;

public class FullCutModel {
    public ActInfo act_info;
    public LinkedHashMap<String, GoodsModel> goods_list;

    public boolean order_enable;
    public boolean full_discount = false;
}

/*
 * A cart summary: an int count, a double start price, a goods list, and the difference price and
 * selected totals as strings.
 */
package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;

import java.util.List;

public class ShopCartModel {
    public int cart_count;
    public double start_price;
    public List<GoodsModel> cart_goods_list;
    public String dif_price;
    public String dif_price_format;
    public String select_goods_amount_format;
    public String select_goods_number;
}

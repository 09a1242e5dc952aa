package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import java.util.List;

/**
 * The cart: its goods grouped by shop, with the count and amount of the selected goods.
 */
public class CartModel {
    public List<ShopListModel> shop_list;
    /**
     * Number of cart lines, invalid ones included.
     */
    public int goods_count;
    /**
     * Number of invalid lines (goods off sale or out of stock).
     */
    public int invalid_count;
    public String select_goods_number;
    public String select_goods_amount_format;
}

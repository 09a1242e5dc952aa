/*
 * One goods line of the cart: the chosen sku, its quantity, price text, activity data, type and
 * mode, and whether it is selected.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import com.quatevex.yishopcustomer.ResponseModel.Goods.OrderActivityModel;
import com.quatevex.yishopcustomer.ResponseModel.PriceShowModel;

import java.util.List;

public class GoodsModel {
    /**
     * The cart line and the chosen sku of the goods.
     */
    public String cart_id;
    public String sku_id;
    public OrderActivityModel order_activity;
    public com.quatevex.yishopcustomer.ResponseModel.Goods.ActivityModel activity;
    public String goods_number;
    public int goods_type;
    public List<String> spec_names;
    public String goods_id;
    public int goods_mode;
    /**
     * goods_moq is an int, but goods_number arrives as a string, so parse it before comparing the
     * two.
     */
    public int goods_moq;
    public PriceShowModel prices;
    public String goods_name;
    public String goods_price_format;
    public boolean goods_status;
    public boolean select;
    public String sku_image;
}

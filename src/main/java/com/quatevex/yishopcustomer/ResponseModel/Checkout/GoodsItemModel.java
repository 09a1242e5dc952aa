/*
 * One goods line at checkout: sku, quantity, price text and activity data, plus flags and values
 * for gifts, points exchange, pickup and presale deposit and tail money.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import com.quatevex.yishopcustomer.ResponseModel.Goods.ActivityModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ExtInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.OrderActivityModel;
import com.quatevex.yishopcustomer.ResponseModel.PriceShowModel;

import java.util.List;

public class GoodsItemModel {
    public ActivityModel activity;
    public OrderActivityModel order_activity;
    /**
     * limitGoods, addressSelected and isPickUp are camel-case, unlike the snake_case fields around
     * them.
     */
    public boolean limitGoods;
    public boolean addressSelected;
    public double exchange_price;
    public int gift_id;
    /**
     * gift_list uses this same class, so each gift has the same fields as the goods it comes with,
     * including its own gift_list.
     */
    public List<GoodsItemModel> gift_list;
    public int goods_mode;
    public String goods_number;
    public boolean isPickUp;
    public boolean is_integral;
    public PriceShowModel prices;
    public String sku_image;
    public List<String> spec_names;
    public int act_type;
    public String earnest_money;
    public String goods_id;
    public String goods_image;
    public int goods_integral;
    public String goods_name;
    public String goods_price_format;
    public int goods_type;
    public int is_gift;
    public String tail_money;
    public String unsupport_pickup;
    public String buy_type;
    /**
     * A virtual goods' (buy_type "7") buyer information to collect at checkout.
     */
    public ExtInfoModel ext_info;
}

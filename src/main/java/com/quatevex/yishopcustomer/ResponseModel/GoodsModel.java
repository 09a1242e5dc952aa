/*
 * Holds one goods item's ids, prices both raw and formatted, activity data, stock, shop, badges
 * and sales figures. Its flags mix types: is_best, is_hot and is_new are ints, is_free and
 * sku_open are strings, and goods_gift is a boolean, so each flag is checked in its own way.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import com.quatevex.yishopcustomer.ResponseModel.Goods.BuyenableModel;

public class GoodsModel {
    public int cart_num;
    public String goods_id;
    public String sku_id;
    public BuyenableModel buy_enable;
    public String floor_price;
    public int goods_number;
    public String goods_name;
    public String goods_price_format;
    public String act_price;
    public String act_price_format;
    public int act_type;
    public String goods_image;
    public String goods_price;
    public String half_price_text;
    /**
     * isChecked starts false and is camelCase, unlike the snake_case fields around it.
     */
    public boolean isChecked;
    public int is_best;
    public int is_hot;
    public int is_new;
    public String order_act_type;
    public PriceShowModel prices;
    public String sale_num;
    public String shop_id;
    public String shop_name;
    public String sku_open;
    public String default_spec_id;
    public String fullcut_text;
    public boolean goods_gift;
    public int goods_mode;
    public String integral_label;
    public String is_free;
    public String shop_type;
    public String show_sale_number;
    public String tag_image;
    public String tag_position;
    public String total_sale_count;
}

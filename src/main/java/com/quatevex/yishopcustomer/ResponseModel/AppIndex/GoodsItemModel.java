/*
 * One goods entry for the home page and for lists. Most fields are strings, ext_info is untyped,
 * and it carries activity labels and a nested price block. Two Android view fields sit beside the
 * data, so a screen can keep the views tied to this item.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import android.view.View;
import android.widget.ImageView;

import com.quatevex.yishopcustomer.ResponseModel.ActLabelModel;

import java.util.List;

public class GoodsItemModel{

    //首页需要使用
    public String goods_image;
    public String cover_image;
    public String countdown;
    public String is_best;
    public String is_hot;
    public String is_new;  //是否是新品
    public String is_finish;
    public String floor_price;
    public String acticity_format;
    public String fullcut_text;
    public String order_act_type;
    public String tag_position;
    public String tag_image;
    public String sku_name;
    public String sku_id;
    public String goods_id;
    public String goods_name;
    public String market_price;
    public String goods_price;
    public String goods_price_format;
    public String act_price_format;
    public int act_type;
    /**
     * Starts as an empty string rather than null.
     */
    public String integral_label = "";//默认
    /**
     * Declared as Object, so its shape depends on what the response sends, and callers must check
     * its type before use.
     */
    public Object ext_info;
    public String start_time;
    public String end_time;
    public String goods_number;//购物车的数量
    public String goods_integral;

    /**
     * These hold live views, not response data, so the model keeps those views for as long as the
     * model is held.
     */
    public View clickImageView; //要飞入的imageView
    public ImageView goodsImageView; //单纯用于附近的商品少改代码

    public int goods_mode;//是否是跨境商品  0 ，1 是跨境商品

    public String half_price_param;//半价购关键字

    public List<ActLabelModel> act_labels; //标签数组

    public PriceModel prices;

    public static class PriceModel{
        public String goods_price;
        public String original_price;//原价
        public boolean is_original_price;//是否显示原价
    }
}

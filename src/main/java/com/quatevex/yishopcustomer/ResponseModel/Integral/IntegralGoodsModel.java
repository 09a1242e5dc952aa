/*
 * Holds one points-mall goods item: id, name, images, points price, stock, exchange count,
 * validity window, description and shop.
 */
package com.quatevex.yishopcustomer.ResponseModel.Integral;

import java.util.List;

/**
 * 积分商城商品
 */
public class IntegralGoodsModel {
    public String goods_id;
    public String goods_name;
    public String goods_image;
    /**
     * goods_images is a list, while goods_image is a single string.
     */
    public List<String> goods_images;
    public String goods_integral;
    public String goods_number;
    public String exchange_number;
    /**
     * 当前用户积分是否够兑换
     */
    public boolean can_exchange;
    public String start_time_format;
    public String end_time_format;
    public String goods_desc;
    public String shop_id;
    public String shop_name;
    public String shop_logo;
}

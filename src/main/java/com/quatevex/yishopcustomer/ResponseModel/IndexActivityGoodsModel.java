/*
 * Flat record of one activity item: shop and goods details, activity price and stock, with
 * end_time and countdown as long while start_time is a String.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class IndexActivityGoodsModel {

    public String id;
    public String shop_id;
    public String act_id;
    public String shop_name;
    public String goods_name;
    public String goods_image;
    public String goods_price;
    public String goods_price_format;
    public String goods_id;
    public String is_finish;
    public long end_time;
    public String start_time;
    public String act_price;
    public String act_price_format;
    public String sale_base;
    public String act_stock;
    /**
     * act_total_sale and act_surplus are int here, but IndexActGoodsInfo.DataBean holds them as
     * strings, so copying between them needs parsing.
     */
    public int act_total_sale;
    public int act_surplus;
    public float rate;
    public long countdown;
    public String sort;
    public String act_img;
    public String ext_info;
}

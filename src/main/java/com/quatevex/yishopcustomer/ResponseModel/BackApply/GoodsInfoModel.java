/*
 * Holds one item's details; every field, prices and counts included, is a String, so parse it
 * before doing arithmetic.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

public class GoodsInfoModel {
    public String goods_name;
    public String goods_price;
    public String goods_price_format;
    public String goods_number;
    public String spec_info;
    public String goods_image;
    public String backed_num;
    public String all_number_money;
    public String goods_points;
}

package com.quatevex.yishopcustomer.ResponseModel.Shop;

/**
 * The shop page's shop_info: the sections of the goods page's ShopInfoModel plus the shop
 * home switches.
 */
public class ShopInfoModel extends com.quatevex.yishopcustomer.ResponseModel.Goods.ShopInfoModel {
    public boolean freebuy_enable;
    public String shop_index_show_goods_number;
    public String opening_time;
}

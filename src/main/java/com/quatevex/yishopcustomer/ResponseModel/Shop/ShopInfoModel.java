package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class ShopInfoModel extends com.quatevex.yishopcustomer.ResponseModel.Goods.ShopInfoModel {
    public boolean freebuy_enable;
    public String shop_index_show_goods_number;
    public String opening_time;
}

/*
 * One shop in a shop list: id, name, logo and images, address with latitude and longitude as
 * strings, a numeric distance, sales counts, start price in raw and formatted form, score and
 * opening state. HotListModel is one featured product with its image, name, formatted price, sku
 * id and tag image and position. ShopActivityModel is a promotion given as a text and a type.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class ShopListItemModel {
    public double distance;
    public String shop_name;
    public String address;
    public String shop_id;
    public String shop_sale_num;
    public String act_id;
    public String sale_num;
    public List<ShopActivityModel> shop_activity;
    public String user_id;
    public String shop_lat;
    public String shop_lng;
    public String simply_introduce;
    public String start_price;
    public String credit_img;
    public String detail_introduce;
    public List<HotListModel> hot_list;
    public boolean is_open;
    public String open_time;
    public String score;
    public String recommend_num;
    public String shop_image;
    public String shop_logo;
    public String start_price_format;

    public static class HotListModel {
        public String goods_image;
        public String goods_name;
        public String goods_price_format;
        public String sku_id;
        public String tag_image;
        public String tag_position;
    }

    public static class ShopActivityModel {
        public String text;
        public String type;
    }
}

/*
 * One shop entry with names, images, score and address; coordinates are strings rather than
 * numbers, and goods_list nests VirtualGoodsModel entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.Virtual;

import java.util.List;

public class VirtualShopItemModel {

    public String shop_id;
    public String shop_image;
    public String shop_poster;
    public String shop_name;
    public String score;
    public String address;

    public String shop_lat;
    public String shop_lng;

    public String region_names;

    public String credit_img;

    public List<VirtualGoodsModel> goods_list;
}

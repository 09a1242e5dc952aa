/*
 * Describes one gift line in the cart: gift ids and counts, sku details, goods display fields and
 * a tip flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import java.util.List;

public class GiftModel {
    public String gift_goods_id;
    public int gift_number;
    public String gift_sku_id;
    public String gift_id;
    public String act_number;

    public int sku_number;
    public String spec_ids;
    /**
     * 规格名字
     */
    public List spec_names;
    public String sku_image_thumb;
    public String goods_price_format;
    public String goods_number;
    public String goods_id;
    public String goods_image;
    public String goods_name;
    public String sku_name;
    /**
     * Defaults to false.
     */
    public boolean showGiftTip = false;
}

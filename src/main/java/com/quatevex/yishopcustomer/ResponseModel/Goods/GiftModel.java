/*
 * Holds one gift's SKU id, quantity and thumbnail image as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class GiftModel {
    public String gift_number;
    public String gift_sku_id;
    public String goods_image_thumb;
}

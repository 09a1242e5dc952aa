/*
 * Holds one SKU's id, stock, formatted prices, main image, spec values and per-image size lists.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.List;

public class SkuModel {
    /**
     * 每张图的各尺寸地址，最后一个为大图
     */
    public List<List<String>> sku_images;
    public String goods_number;
    public String sku_id;
    public String goods_price_format;
    public String market_price_format;
    public String sku_image;
    public String spec_attr_value;
}

package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.List;

public class SkuModel {
    public List<String> sku_images;
    public String sku_id;
    public String goods_price_format;
    public String market_price_format;
    public String sku_image;
    public String spec_attr_value;
}

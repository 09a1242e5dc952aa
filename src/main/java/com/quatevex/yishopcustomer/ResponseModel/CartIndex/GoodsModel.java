package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

public class GoodsModel {
    public String order_activity;
    public String activity;
    public String goods_number;
    public int goods_type;
    public String spec_names;
    public String goods_id;
    public int goods_mode;
    public int goods_moq;
    public String prices;
    public String goods_name;
    public String goods_price_format;
    public boolean goods_status;
    public boolean select;
    public String sku_image;
}

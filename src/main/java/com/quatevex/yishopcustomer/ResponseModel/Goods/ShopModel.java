package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ShopModel {
    public String shop_image;
    public String desc_score;
    public String logistics_score;
    public String send_score;
    public String service_score;
    public String service_tel;
    public String shop_name;
}

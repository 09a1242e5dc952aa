/*
 * Holds one top goods item with every value, even ids, counts and flags, kept as a String named
 * after its response key.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class TopGoodsModel {

//    {
//        "sku_id": "5236",
//        "goods_id": "6",
//        "goods_name": "宝雪冰砂糖东北特产黄/白冰糖粗粮杂粮饭搭档调味品砂糖土产商店品限时",
//        "goods_image": "upload/201905/14/5cda264db0a6f.jpg",
//        "goods_price": "13.50",
//        "goods_price_format": "¥13.50",
//        "collect_num": "3",
//        "show_price": "1",
//        "show_content": "",
//        "button_content": ""
//    }

    public String sku_id;
    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String goods_price;
    /**
     * Preformatted display text beside the raw goods_price number string.
     */
    public String goods_price_format;
    public String collect_num;
    /**
     * A flag whose sample value is "1".
     */
    public String show_price;
    public String show_content;
    public String button_content;
}

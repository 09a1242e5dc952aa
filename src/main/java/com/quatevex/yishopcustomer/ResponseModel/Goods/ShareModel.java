/*
 * Holds three SEO text fields for a goods item, each named after its response key.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ShareModel {
//    "data": {
//        "seo_goods_title": "",
//            "seo_goods_keywords": "",
//            "seo_goods_discription": "",
//    }

    public String seo_goods_title;
    public String seo_goods_keywords;
    public String seo_goods_discription;
}

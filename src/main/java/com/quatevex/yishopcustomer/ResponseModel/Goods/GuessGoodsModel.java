/*
 * Holds one suggested goods item as String fields named after response keys.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class GuessGoodsModel {

    /**
     * goods_id : 58
     * goods_name : 大杯螺蛳粉
     * goods_price : ¥23
     * market_price : ￥28
     * goods_image : upload/202004/28/5ea78708dfdc2.jpg
     */

    public String goods_id;
    public String goods_name;
    /**
     * Sample prices already carry a currency sign.
     */
    public String goods_price;
    public String market_price;
    public String goods_image;

}

package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class TagGoodsModel {

    public String goods_id ; // string 商品的id
    public String goods_image ; //string 商品主图
    public String goods_name ; // string 标题
    public String spec_names ; // string 规格描述
    /**
     * The price is a string, so parse it before doing any arithmetic.
     */
    public String goods_price ; //string 价格

}

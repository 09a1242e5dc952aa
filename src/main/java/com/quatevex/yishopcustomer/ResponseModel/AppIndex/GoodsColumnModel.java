package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class GoodsColumnModel{

    public int pageMargin;
    public int indicatorPadding;


    public String style_goods_page_margins;//左右边距
    public String style_goods_item_margins;//商品之间的间距
    public String style_goods_item_radius;//边角是否圆弧
    public String style_goods_list_style;//虚线还是实线
    public String style_goods_item_style;//商品列表样式0-默认 1-带边框
    public String style_bgcolor;//背景色 CC7AE83
    public String style_border;//边框

    /**
     * The values are strings. With no default, this field is null when the key is absent.
     */
    public String style_roll;//轮播形式 2 直接滑动
    //0：首页不轮播  1：上下轮播  2：横向轮播
    public List<GoodsItemModel> goods_1;
    public int viewpagerHeight;
}

/*
 * Style settings and goods for a group-buy block on the home page. Margins, radius and spacing
 * arrive as strings, and goodsInfo carries shared goods details next to the goods list.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import com.quatevex.yishopcustomer.ResponseModel.IndexActGoodsInfo;
import com.quatevex.yishopcustomer.ResponseModel.IndexActivityGoodsModel;

import java.util.List;

public class GroupBuyModel{


    public String style_goods_page_margins;//水平边距
    public String style_bgcolor;//背景颜色
    public String style_goods_active_style;
    public String style_refresh_type;  //轮播风格
    public String style_btn_type;
    public String style_goods_item_radius;
    public String style_goods_item_margins;//商品之间的间距
    public List<IndexActivityGoodsModel> goods_1;
    public IndexActGoodsInfo goodsInfo;
}

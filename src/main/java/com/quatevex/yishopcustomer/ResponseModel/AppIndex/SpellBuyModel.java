/*
 * Group-purchase block holding a display style that defaults to "0", shared goods info, and the
 * list of groupon goods.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import com.quatevex.yishopcustomer.ResponseModel.GroupOnModel.GrouponListModel;
import com.quatevex.yishopcustomer.ResponseModel.IndexActGoodsInfo;

import java.util.List;

public class SpellBuyModel{

    public String style_goods_active_style = "0";  //显示样式 0-默认下，1-上
    public IndexActGoodsInfo goodsInfo;  //商品基本信息
    public List<GrouponListModel> goods_1;  //正在抢购着的商品列表
}

/*
 * A time-limited sale block: its display style, its end time as a string, and its goods.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class LimitTimeModel{

    public String style_goods_active_style;  //显示样式0-默认下，1-上
    public String end_time;   //结束时间戳
    public List<GoodsItemModel> goods_1;
}

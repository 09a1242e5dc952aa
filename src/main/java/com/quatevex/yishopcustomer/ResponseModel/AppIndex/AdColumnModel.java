/*
 * Describes one advertising column block on the home page. It mixes style strings and two image
 * lists read from the response with int and float layout fields, such as widths, margins and the
 * indicator spacing. pic_1 and pic_2 hold different ad styles, and the style_ fields choose the
 * layout, the rolling mode, the timing and the colours.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class AdColumnModel{

    public int pageMargin;
    /**
     * Stays at 4 when the response gives no column count.
     */
    public int columnNum = 4;  //默认4列显示
    public float imgWidth;
    public String style_img_item_margins;
    public String style_img_page_margins;
    public String style_border;
    public int leftMargin;
    public int bottomMargin;
    public float realWidth;
    public int realHeight;


    public List<AdItemModel> pic_1;  //带标题-一组广告的样式
    public List<AdItemModel> pic_2;  //不带标题-多组广告局部轮播，实际是多个横幅

    public String style_img_style;//0，1，2，3 -->> ad_column_ox2，ad_column_ox3，ad_column_ox4，ad_column_ox5
    public int style_img_style_num;  //第二组中的第几张广告
    public String style_banner_roll = "0";//轮播样式控制，2-->(0-无轮播 ，1-直接轮播，2-闪烁轮播)
    /**
     * Both times start at 0L, so a missing start or end time reads as zero rather than failing.
     */
    public long style_start_time = 0L;  //开始时间
    public long style_end_time = 0L;  //结束时间
    public int style_timer;//轮播时长
    public String style_bgcolor;//背景色
    public String style_banner_bgcolor;//闪烁轮播控件的背景颜色
    public String style_banner_bgimage;//闪烁轮播控件的背景图片
    public String style_suspend_ad_show_model;//广告显示模式，0为软件启动时显示一次，1为每次进入首页时随机显示一次
    //滑动的自定义位置指示器中使用
    public int imageMargin;  //图片宽度+左右间隔
    public boolean style_img_item_radius;
    public float rightMaxWidth;
    public String uid;
}

/*
 * Groups the background colour, an int image, and the title, subtitle and button text of an
 * empty-state display.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class CommonEmptyModel {
    //背景颜色
    public String bgColor;
    //图片
    public int emptyImage;
    //标题
    public String emptyTitle;
    //副标题
    public String emptySubTitle;
    //按钮
    public String emptyButton;
}

/*
 * One ad image with its link, its sort key and its size; the two padding fields start at zero.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class AdItemModel{

    public String path;
    public String link;
    public String sort;
    public float image_width;
    public float image_height;

    public int paddingRight = 0;
    public int paddingTop = 0;
}

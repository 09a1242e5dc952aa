/*
 * An article block with its images, its article items, its size and margin; the layout side
 * defaults to the string right.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.ArrayList;

public class ArticleModel{


    public int width;
    public int height;
    public int pageMargin;
    public ArrayList<AdItemModel> pic_1;
    public ArrayList<ArticleItemModel> article_1;
    public String style_layout_s1 = "right";
}

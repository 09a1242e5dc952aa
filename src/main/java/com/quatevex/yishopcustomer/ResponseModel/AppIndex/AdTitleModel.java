/*
 * Title style: the background arrives as a string, while color and bgcolor are ints.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class AdTitleModel{


    public String style_bgcolor;
    public int color;
    public int bgcolor;
    public AdTitleDataModel title_1;
}

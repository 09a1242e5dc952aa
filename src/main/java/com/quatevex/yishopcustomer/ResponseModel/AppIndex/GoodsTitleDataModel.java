/*
 * Title for a goods block: the colour as received text beside an int form, plus a link.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class GoodsTitleDataModel{


    public String name;
    public String color;
    public int intColor;
    public String link;
}

/*
 * Title of an ad block: its name and its color, both strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class AdTitleDataModel {
    public String color;
    public String name;
}

/*
 * Blank spacer block: a background color string and an integer height.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class BlankDataModel {
    public String style_bgcolor;
    public int style_height;
}

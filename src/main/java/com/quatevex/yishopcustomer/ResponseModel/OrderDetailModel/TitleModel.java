/*
 * Holds a title and a subtitle as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class TitleModel {
    public String title;
    public String subTitle;
}

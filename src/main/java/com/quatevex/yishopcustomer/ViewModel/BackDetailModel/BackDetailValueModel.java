/*
 * A name, a value, formatted refund money text and an int color.
 */
package com.quatevex.yishopcustomer.ViewModel.BackDetailModel;

public class BackDetailValueModel {
    public int color;
    public String name;
    public String refund_money_format;
    public String value;
}

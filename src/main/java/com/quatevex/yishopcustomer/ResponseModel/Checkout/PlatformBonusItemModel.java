/*
 * A platform-wide bonus at checkout: name, value, minimum spend, range, expiry and a selected flag
 * that is held as a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class PlatformBonusItemModel {
    public String end_time_format;
    public String bonus_name;
    public String bonus_price;
    public String bonus_price_format;
    public String min_goods_amount;
    public String selected;
    public String use_range;
}

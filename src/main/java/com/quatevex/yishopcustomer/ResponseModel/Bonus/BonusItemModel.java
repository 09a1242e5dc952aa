/*
 * One bonus (coupon) in the user's bonus list, with display-ready text for amount, minimum spend,
 * validity, range and issuer.
 */
package com.quatevex.yishopcustomer.ResponseModel.Bonus;

public class BonusItemModel {
    public String bonus_status;
    public String instructions;
    public String cat_names;
    public String use_range_format;
    public String user_bonus_status;
    public String bonus_amount_format;
    public String bonus_data;
    public String bonus_id;
    public String bonus_name;
    public String bonus_price;
    public String condition;
    public String end_time_format;
    public String issuer_title;
    public String min_goods_amount_format;
    public String shop_name;
    /**
     * show_instructions is a real boolean, unlike the status fields, which arrive as strings.
     */
    public boolean show_instructions;
    public String start_time_format;
    public String use_range_title;
}

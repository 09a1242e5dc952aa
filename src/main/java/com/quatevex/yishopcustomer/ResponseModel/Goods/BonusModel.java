package com.quatevex.yishopcustomer.ResponseModel.Goods;

/**
 * Describes one bonus offer as strings: amount, name, number, minimum goods amount, send count,
 * validity window and an is_receive flag.
 */
public class BonusModel {
    public String bonus_amount_format;
    public String bonus_id;
    public String bonus_name;
    public String bonus_number;
    public String end_time_format;
    public String is_receive;
    public String min_goods_amount;
    public String send_number;
    public String start_time_format;
}

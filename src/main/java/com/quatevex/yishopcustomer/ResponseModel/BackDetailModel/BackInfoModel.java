package com.quatevex.yishopcustomer.ResponseModel.BackDetailModel;

/**
 * One refund / return case. back_type 1 is refund only, 2 return and refund; back_status 0
 * waits for the seller, 1 agreed, 2 goods sent back, 4 refunded, 5 refused, 7 cancelled.
 */
public class BackInfoModel {
    public String back_sn;
    public int back_type;
    public String back_type_format;
    public int back_status;
    public String back_status_format;
    public String back_reason;
    public String back_desc;
    public String refund_money;
    public String add_time;
    public String seller_desc;
    public String shipping_name;
    public String shipping_sn;
}

/*
 * Describes one group-buy entry; start, end and current times are longs, while price and counts
 * are Strings, so arithmetic on those needs parsing first.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupBuy;

public class GroupBuyModel {
    public String act_id;
    public String act_name;
    public String act_img;
    public long start_time;
    public long end_time;
    public String min_price;
    public String sales_num;
    public String is_finish;
    public String total_sale_count;
    public long current_time;
}

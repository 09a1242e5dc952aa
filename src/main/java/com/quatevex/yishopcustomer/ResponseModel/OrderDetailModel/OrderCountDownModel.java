/*
 * Holds a count_down long together with a diff number, a status code and a pre-sale countdown
 * string.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class OrderCountDownModel {
    public String diff_num;
    public long count_down;
    public String order_status_code;
    public String pre_sale_count_down;
}

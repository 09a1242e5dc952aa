/*
 * Holds point, quantity and amount totals for one goods item, split into backed and backing
 * values, all kept as Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackDetailModel;

public class IntegralGoodsInfo {
    public String backed_points;
    public String backing_points;
    public String back_info;
    public String backing_num;
    public String backed_num;
    public String goods_name;
    public String backing_amount;
    public String backed_amount;
    public String goods_image;
}

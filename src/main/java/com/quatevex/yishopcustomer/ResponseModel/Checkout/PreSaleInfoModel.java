/*
 * Presale figures: quantity, deposit, tail payment and end time, all as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class PreSaleInfoModel {
    public String goods_number;
    public String earnest_money;
    public String end_time;
    public String tail_money;
}

/*
 * Holds an order's amount summary; mGoodsPriceEdit is a double while the other amounts are
 * strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

public class TotalModel {
    public String money_paid;
    public String mGoodsAmount;
    public String mGoodsNumber;
    public double mGoodsPriceEdit;
    public String mGoodsShippingFee;
    public boolean pay_status;
    public int orderType = 0;
}

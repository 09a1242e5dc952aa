/*
 * One shop's totals at checkout: the amount to pay, full-cut and discount savings, extra shipping
 * fees, packing fee and shipping fee.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

public class ShopOrderModel {
    public String order_amount_format;
    public String act_use_bonus;
    /**
     * These savings are floats, while packing_fee is a double and shipping_fee is a string.
     */
    public float full_cut_amount;
    public float full_discount_amount;
    public float half_discount_amount;
    public String full_cut_bonus_format;
    public String full_discount_bonus_format;
    public int full_cut_point;
    public int full_discount_point;
    public List<OtherShippingFeeModel> other_shipping_fee_for_app;
    public double packing_fee;
    public String packing_fee_format;
    public String shipping_fee;
    public String shipping_fee_format;
}

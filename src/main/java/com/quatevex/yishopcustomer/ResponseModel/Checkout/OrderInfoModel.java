/*
 * Totals of a checkout order: the amount to pay, discounts, fees, bonus, balance and points. Most
 * of these figures come both as numbers and as formatted text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class OrderInfoModel {
    /**
     * The money still to pay and the points the order costs.
     */
    public double order_amount;
    public int order_points;
    public String buy_type;
    /**
     * The full-cut and full-discount amounts are doubles here but floats in ShopOrderModel, so
     * copying a value between the two can lose precision.
     */
    public double full_cut_amount;
    public double full_discount_amount;
    public String integral_amount;
    public String other_shipping_fee_amount_format;
    public String packing_fee_format;
    public String shop_store_card_amount;
    public String total_bonus_amount_format;
    public String balance_format;
    public double discount_fee;
    public String discount_fee_format;
    public String goods_amount_format;
    public String integral_amount_format;
    public boolean is_syunfei;
    public String order_amount_format;
    public double other_shipping_fee_amount;
    public double packing_fee;
    public String shipping_fee_format;
    public String shop_store_card_amount_format;
}

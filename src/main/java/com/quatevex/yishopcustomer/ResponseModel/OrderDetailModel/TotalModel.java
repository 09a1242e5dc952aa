/*
 * Holds an order's money summary: goods, shipping, bonus, points, store card, cash-back and paid
 * amounts. Most of these come as a raw value plus a _format string, and the summary also carries
 * pay and order status codes.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class TotalModel {
    /**
     * cash_back, shipping_fee, packing_fee and a few others are doubles, while most amounts are
     * strings, so the two kinds need different handling.
     */
    public double cash_back;
    public String change_amount;
    public String integral_money;
    public String order_amount_format;
    public String money_paid_format;
    public double other_shipping_fee;
    public double packing_fee;
    public double store_card_price;
    public String surplus;
    public String surplus_format;
    public String benefit;
    public String bonus;
    public String pay_code;
    public String all_bonus_format;
    public String benefit_format;
    public String integral_money_format;
    public String money_paid;
    public String order_point_format;
    public int pay_status;
    public String shipping_fee_format;
    public String store_card_price_format;
    public double cash_back_amout;
    public String cash_more;
    public String cash_more_format;
    public String goods_amount;
    public String goods_amount_format;
    public String order_amount;
    public int order_status_code;
    public String pay_status_format;
    public double shipping_fee;
    public int store_card_id;
    public boolean exchange_closed; // 兑换订单已关闭时隐藏金额区

    /**
     * Returns exchange_closed, which is false when it was never set.
     */
    public boolean isExchangeClosed() {
        return exchange_closed;
    }
}

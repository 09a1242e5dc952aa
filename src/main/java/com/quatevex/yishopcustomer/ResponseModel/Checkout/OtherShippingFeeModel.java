/*
 * One extra shipping fee line: the formatted fee and its shipping time.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class OtherShippingFeeModel {
    public String other_shipping_fee_format;
    public String shipping_time;
}

/*
 * Holds a single payment string.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class PaymentModel {
    public String payment;
}

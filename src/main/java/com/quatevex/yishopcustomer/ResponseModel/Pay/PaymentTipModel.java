/*
 * Holds the amount still left to pay, as a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class PaymentTipModel {
    public String left_money;
}

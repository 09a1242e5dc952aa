/*
 * Balance and remaining money to pay, each as raw and formatted text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class BalanceInputModel {
    public String balance;
    public String balance_format;
    public String money_pay;
    public String money_pay_format;
}

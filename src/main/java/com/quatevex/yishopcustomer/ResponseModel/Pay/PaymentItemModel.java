/*
 * One payment method: its code, its name, and its checked state as a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class PaymentItemModel {
    public String checked;
    public String code;
    public String name;
}

/*
 * One recharge payment method, with its position in the list and its selection state as a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Recharge;

public class PaymentItemModel {
    public int itemPosition;
    public String pay_code;
    public String pay_id;
    public String pay_name;
    public String selected;
}

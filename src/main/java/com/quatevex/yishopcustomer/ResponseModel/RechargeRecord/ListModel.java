/*
 * One recharge record: the amount, the time, the payment name and an int status.
 */
package com.quatevex.yishopcustomer.ResponseModel.RechargeRecord;

public class ListModel {
    public String amount;
    public String add_time;
    public String payment_name;
    public int status;
}

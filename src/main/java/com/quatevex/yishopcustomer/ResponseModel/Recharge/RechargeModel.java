/*
 * One recharge amount option, kept as a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Recharge;

public class RechargeModel {
    public String amount;
}

/*
 * The payment result summary: group number, int pay status, cash-on-delivery flag and pay type.
 */
package com.quatevex.yishopcustomer.ResponseModel.Result;

public class ConfirmModel {
    public String group_sn;
    public int payStatus;
    public int is_cod;
    public String pay_type;
}

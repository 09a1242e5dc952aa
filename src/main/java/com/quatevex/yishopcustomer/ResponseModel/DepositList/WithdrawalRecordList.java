/*
 * Describes one withdrawal record; id is an int, while status, amount, voucher, time and both
 * notes are strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.DepositList;

public class WithdrawalRecordList {
    public int id;
    public String status;
    public String amount;
    public String transfer_voucher;
    public String add_time;
    public String user_id;
    public String note;
    public String admin_note;
}

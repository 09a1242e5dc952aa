/*
 * One account record, not a list: id, holder name, number and bank.
 */
package com.quatevex.yishopcustomer.ResponseModel.Deposit;

/**
 * 提现账户
 */
public class WithdrawalList {
    public String id;
    public String account_name;
    public String account_number;
    public String bank_name;
}

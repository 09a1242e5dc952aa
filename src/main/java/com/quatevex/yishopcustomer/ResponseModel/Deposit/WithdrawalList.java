package com.quatevex.yishopcustomer.ResponseModel.Deposit;

/**
 * 提现账户
 */
public class WithdrawalList {
    public String id;
    /**
     * 1 银行卡，2 支付宝
     */
    public String account_type;
    public String account_name;
    public String account_number;
    public String bank_name;
}

/*
 * Carries withdrawal minimums and a formatted balance as strings, plus the list of WithdrawalList
 * accounts.
 */
package com.quatevex.yishopcustomer.ResponseModel.Deposit;

import java.util.List;

public class DataModel {
    public String min_deposit_money;
    public String min_procedures_money;
    public String user_money_format;
    public List<WithdrawalList> account_list;

}

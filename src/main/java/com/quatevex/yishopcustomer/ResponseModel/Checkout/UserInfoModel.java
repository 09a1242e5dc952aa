/*
 * The user's balance at checkout, raw and formatted, and whether it is enabled.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class UserInfoModel {
    public String balance;
    public String balanceUsedFormat;
    public String balance_format;
    public boolean balancedEnabled;
}

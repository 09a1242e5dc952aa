package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class UserInfoModel {
    /**
     * The user's whole balance; balanceForTheOrder is the part this order may use.
     */
    public String balance;
    public String balanceForTheOrder;
    public boolean balanceEnabled;
    public String balanceForTheOrderFormat;
    public String balance_format;
}

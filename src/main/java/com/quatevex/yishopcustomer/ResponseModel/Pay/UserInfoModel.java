package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class UserInfoModel {
    public String balanceForTheOrder;
    public boolean balanceEnabled;
    public String balanceForTheOrderFormat;
    public String balance_format;
}

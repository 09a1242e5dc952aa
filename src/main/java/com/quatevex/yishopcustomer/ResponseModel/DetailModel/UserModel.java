/*
 * Holds the user's balance figures as strings, with raw and formatted forms of both the balance
 * and its limit.
 */
package com.quatevex.yishopcustomer.ResponseModel.DetailModel;

public class UserModel {
    public String user_money;
    public String user_money_format;
    public String frozen_money;
    public String user_money_limit;
    //带提示的余额
    public String user_money_limit_format;
}

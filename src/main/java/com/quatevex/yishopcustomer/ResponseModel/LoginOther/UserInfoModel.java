/*
 * Holds a user's type, name and img as three Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.LoginOther;

public class UserInfoModel {

    public String type;
    public String name;
    public String img;
}

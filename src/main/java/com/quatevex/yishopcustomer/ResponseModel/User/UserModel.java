/*
 * A user's nickname, user name, id and head image.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

public class UserModel {
    public String nickname;
    public String user_name;
    public String user_id;
    public String headimg;
}

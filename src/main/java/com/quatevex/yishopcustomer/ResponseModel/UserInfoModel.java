/*
 * Basic user fields: nickname, head image, user name, email, mobile and id.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class UserInfoModel {
    public String nickname;
    public String headimg;
    public String user_name;
    public String email;
    public String mobile;
    public String user_id;
}

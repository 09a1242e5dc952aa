package com.quatevex.yishopcustomer.ResponseModel.ProfileModel;

/**
 * The user as the profile page shows it. sex: "0" secret, "1" male, "2" female.
 */
public class InfoModel {
    public String user_name;
    public String nickname;
    public String headimg;
    public String sex;
    public String birthday;
    public String real_name;
    public String id_code;
}

/*
 * Holds a user's profile: the UserModel, balances and points with their formatted forms, rank
 * data, style flags and safety info.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

public class InfoModel {
    public UserModel user_info;
    public String money_all_format;
    public String pay_point;
    public String user_rank;
    public String rank_next;
    public int is_surplus;
    public String pay_point_format;
    public int person_info_style;
    public int real_info_style;
    public SafeModel safe_info;
    public String rank_image;
    public String birthday_format;
    public String rank_next_distance;
}

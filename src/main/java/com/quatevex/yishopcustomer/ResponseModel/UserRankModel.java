package com.quatevex.yishopcustomer.ResponseModel;

public class UserRankModel{

    /**
     * rank_id : 1
     * rank_name : 普通会员
     * rank_img : rank/cca0b612c0c3b001e31d68db08f92f51.png
     * min_points : 0
     * max_points : 500
     * type : rank
     * is_special : 0
     */

    public String rank_id;
    public String rank_name;
    public String rank_img;
    /**
     * Point bounds are strings, as in the "0" to "500" sample, so parse them before comparing a
     * user's points.
     */
    public String min_points;
    public String max_points;
    public String type;
    public String is_special;
}

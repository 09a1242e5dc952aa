/*
 * Plain data holder of a user name and id, an anonymity flag, a region code and two image strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class CommentUserInfoModel {
    public String userName;
    public String user_id;//用户id
    public boolean is_anonymous;//是否匿名
    public String last_region_code;//最后位置
    public String headimg;
    public String rank_img;
}

/*
 * Holds one goods comment with its images, an optional follow-up comment with images, and replies
 * from the seller and the user.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.ArrayList;

public class CommentItemModel {
    /**
     * The boxed Integer times stay null when absent from the data, unlike int fields, which
     * default to zero.
     */
    public Integer add_time;
    public Integer seller_reply_time;
    public Integer user_reply_time;
    public String comment_desc;
    public ArrayList<String> comment_images;
    public String nickname_encrypt;
    public String add_comment_desc;
    public ArrayList<String> add_images;
    public Integer comment_time;
    public String headimg;
    public boolean is_anonymous;
    public String rank_img;
    public String seller_reply_desc;
    public String spec_info;
    public String user_name_encrypt;
    public String user_reply_desc;
}

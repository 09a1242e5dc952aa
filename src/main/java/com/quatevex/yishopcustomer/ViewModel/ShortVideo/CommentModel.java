/*
 * One comment on a video, with its author, reply target, like state and audit state. children
 * nests further CommentModel entries, so a thread forms a tree.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.util.List;

public class CommentModel {
    public String video_id ;
    public String comment_id ;
    public String parent_id ;
    public String user_id ;
    public String content ;
    public String add_time ;
    public String reply_id;
    public String reply_user;
    public String nickname;
    public String headimg;
    public int like_count;
    public String audit_status;
    public String audit_text;
    public List<CommentModel> children;
    public  int commentLevel = 1;//1为一级评论
    public boolean is_like;

}

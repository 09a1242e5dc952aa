/*
 * Record of a comment notice that links the comment, its video and video image, and the commenter,
 * along with read and audit state. like_count is a string that defaults to "0".
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class NewCommentModel {
    public String video_id ;
    public String comment_id ;
    public String parent_id ;
    public String user_id ;
    public String content ;
    public String add_time ;
    public String reply_id;
    public String video_img;
    public String user_name;
    public String nickname;
    public String headimg;
    public String audit_status;
    public String audit_text;
    public String is_read;
    public String like_count = "0";
}

/*
 * Record of a like notice with a user's details, a video id and image, relation type, time and
 * read flag.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class NewLikeModel {
    public String is_read;
    public String user_id ;
    public String video_id ;
    public String add_time ;
    public String relation_type;
    public String nickname;
    public String user_name;
    public String headimg;
    public String video_img;
}

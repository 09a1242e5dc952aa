/*
 * Record of a fan entry: user identity, relation and follow state, read flag, fan count as a
 * string and video_count as an int.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class NewFansModel {
    public String user_id ;
    public String user_name;
    public String nickname;
    public String headimg;
    public String relation_type;  // 是否关注 0  未关注  1 已关注  2 相互关注
    public String follower_id;
    public String add_time;
    public String is_read;
    public String fans_count;
    public boolean is_follow;
    public int video_count ; //视频数
}

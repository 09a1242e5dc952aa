/*
 * Flat record of one video card: ids, categories, author details, counts, audit state, publishing
 * place and time, and media size. The video_desc list holds UploadVideoDesp entries and video_path
 * holds plain strings. width, height and distance are floats, while most other values are strings.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.util.List;

public class CardListModel {
    public String video_id ;
    public String user_id ;
    public String cat_id1;
    public String cat_id2 ;
    public String video_title ;
    public List<UploadVideoDesp> video_desc;
    public String headimg ;
    public String nickname ;
    public String user_name;
    public String is_recommend ;
    public String clicks;
    public String video_sort ;
    public String video_img;
    public String catName;
    public String catId;
    public List<String> video_path;
    public int like_count;
    public boolean is_like;
    public String audit_status;
    public String audit_text;
    public String video_type;
    public String publish_address;
    public String publish_lng;
    public String publish_lat;
    public String publish_time;
    public float width;
    public float height;
    public float distance;
    public String cat_name2;
}

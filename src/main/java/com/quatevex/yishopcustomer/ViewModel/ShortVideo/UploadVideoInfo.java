/*
 * Serializable values for uploading a post: media paths, category, title, description, cover
 * image, id, file type, and the publishing address with its coordinates, all held as strings.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;
import java.util.List;

public class UploadVideoInfo implements Serializable {
    public List<String> video_path;
    public String cat_id;
    public String video_desc;//视频描述
    public String video_title;//视频标题
    public String video_img;//视频首图
    public String video_id;//视频id
    public String video_type;//上传文件类型  1是图片  2 是视频
    public String publish_address;
    public String publish_lng ;
    public String publish_lat ;
}

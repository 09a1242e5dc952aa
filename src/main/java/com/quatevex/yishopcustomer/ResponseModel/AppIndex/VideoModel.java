/*
 * Pairs a coded response, whose data holds intro text and a list of video strings, with three int
 * layout values.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class VideoModel {

    /**
     * code : 2000
     * message : Success
     */

    public int code;
    public DataBean data;
    public String message;
    public int width; //视频宽度
    public int height; //视频高度
    public int bottomMargin; //视频与屏幕底部的距离

    public static class DataBean {
        public String video_introduction;
        public List<String> video_list;
    }
}

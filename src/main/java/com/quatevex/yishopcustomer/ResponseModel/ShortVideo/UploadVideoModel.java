/*
 * Result of an upload: code and message wrap a VideoModel, a non-static inner class holding id,
 * value, path and URLs.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

public class UploadVideoModel {
    public int code;
    public String message;
    public VideoModel data;
    public class VideoModel{
        public String id;
        public String value;
        public String path;
        public String url;
        public String image_url;
    }

}

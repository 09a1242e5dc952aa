/*
 * Response for the message summary home, where code and message wrap a DataBean of new-like,
 * new-comment and new-fans counts and times plus the latest message.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

/**
 * 消息统计首页
 */
public class MessageHomeModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String new_like_time;
        public String new_comment_count;
        /**
         * Counts are Strings, so callers parse them before doing any arithmetic.
         */
        public String new_like_count;
        public String new_comment_time;
        public String new_fans_time;
        public String new_message_count;
        public LastMessageBean last_message;
        public String new_fans_count;
    }
    // 最新一条消息记录
    public static class LastMessageBean {
        public String title;
        public String send_time;
    }
}

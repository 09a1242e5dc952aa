/*
 * One message row: an image resource id plus title, subtitle, unread count and time.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class MessageModel {
    //私信, 粉丝, 评论, 赞
    public int imageRes;
    public String title;
    public String subTitle;
    public String unReadNum;
    public String time;
}

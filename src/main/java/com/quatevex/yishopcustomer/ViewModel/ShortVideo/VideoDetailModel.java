/*
 * Wraps one CardListModel together with collection and like flags.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class VideoDetailModel {
    public CardListModel video_info ;
    public boolean is_collection ;
    public boolean is_like;
}

/*
 * Holds the data for editing a video: its info plus tag and image size lists, reusing the nested
 * types of VideoDetailBean.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;

import java.util.List;

public class EditInfoModel {
    public int code;
    public String message;
    public CardListModel video_info;
    public List<List<VideoDetailBean.DataBean.TagListBean>> tag_list;
    public List<VideoDetailBean.DataBean.ImageSizeBean> img_size_list;
    public String data;
}

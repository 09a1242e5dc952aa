/*
 * Response whose data is a plain list of TopicCatModel entries, with no paging, under code and
 * message.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;

import java.util.List;

public class TopicCatListBean {
    public int code;
    public String message;
    public List<TopicCatModel> data;
}

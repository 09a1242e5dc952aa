/*
 * Response for a paged list of new comments: code and message wrap a DataBean holding the page
 * state and the NewCommentModel items.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.NewCommentModel;

import java.util.List;

public class NewCommentBean {

    public int code;
    public String message;
    public DataBean data;
    public static class DataBean {

        public PageModel page;
        public List<NewCommentModel> list;
    }
}

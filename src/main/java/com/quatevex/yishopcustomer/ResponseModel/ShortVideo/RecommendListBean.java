/*
 * Response for a paged recommendation list, where the RecommentListModel items sit in
 * recomment_list next to the page state.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.RecommentListModel;

import java.util.List;

public class RecommendListBean {
    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public PageModel page;
        public List<RecommentListModel> recomment_list;
    }
}

/*
 * Wraps a paged list of TagBrandModel items under code and message; DataBean is a non-static inner
 * class, so each instance is tied to an enclosing TagBrandBean.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagBrandModel;

import java.util.List;

public class TagBrandBean {
    public int code;
    public DataBean data;
    public String message;
    public class DataBean {
        public PageModel page;
        public List<TagBrandModel> list;
    }
}

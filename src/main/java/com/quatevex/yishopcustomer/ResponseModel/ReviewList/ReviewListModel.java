package com.quatevex.yishopcustomer.ResponseModel.ReviewList;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's reviews: one page of them and the counts of all, good, moderate and negative ones.
 */
public class ReviewListModel {
    public DataBean data;

    public static class DataBean {
        public List<ReviewModel> list;
        public PageModel page;
        public List<String> comment_counts;
    }

    public static class ReviewModel {
        public String goods_id;
        public String goods_name;
        public String goods_image;
        public String spec_info;
        public String desc_mark;
        public String score_desc;
        public String order_add_time;
        public String comment_time;
        public String comment_desc;
        public ArrayList<String> comment_images;
    }
}

/*
 * Response for a user's video card page: one DataBean carries the paged cards, the user's counters
 * and profile, recommendations, topic categories and display flags. Counters such as fans_count
 * and like_count appear both on DataBean and on UserInfoBean, so a screen may read either copy;
 * they are separate fields and nothing here keeps them equal.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.UserRankModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.RecommentListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;

import java.util.List;

public class UserCardListBean {
    public int code;
    public String message;
    /**
     * The qualified name points at the nested DataBean of this class, the same type as plain
     * DataBean.
     */
    public UserCardListBean.DataBean data;

    public static class DataBean {
        public PageModel page;
        public List<CardListModel> list;
        public String like_collection_count;
        public String fans_count;
        public String collect_count;
        public String video_count;
        public String like_count;
        public UserInfoBean user_info;
        public String follow_count;
        public List<RecommentListModel> recommend_list;
        public List<TopicCatModel> cat_list;
        public String is_show_reclassify;
        public String short_video_user_background_image; //背景图
        /**
         * The explicit false matches Java's default for a boolean field.
         */
        public boolean is_recommend = false;
        public String tab_id;
        public boolean is_follow;
        public UserRankModel user_rank;
        public static class UserInfoBean {
            public String sex;
            public String address_now;
            public String detail_address;
            public String nickname;
            public String collect_count;
            public String fans_count;
            public String like_count;
            public String rank_name;
            public String self_introduction;
            public String headimg;
            public String rank_img;
            public String short_video_user_background_image;
            public String video_count;
            public String like_collection_count;
            public String follow_count;
            /**
             * An int, unlike the String counters, so it reads 0 when never set.
             */
            public int user_id;
            public String user_name;
        }
    }
}

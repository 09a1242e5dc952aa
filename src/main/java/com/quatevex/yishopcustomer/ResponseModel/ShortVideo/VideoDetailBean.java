/*
 * Response for one video's detail: DataBean holds the video info, image sizes, tags, comments,
 * like and collection state, the author and the current viewer, and the video's category. Its
 * nested TagListBean and ImageSizeBean types are also used by EditInfoModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CommentModel;

import java.util.List;

public class VideoDetailBean {
    public int code;
    public String message;
    public DataBean data;
    public static class DataBean {
        public List<ImageSizeBean> img_size_list;
        public CardListModel video_info;
        public int collection_count;
        public boolean is_collection;
        public UserBean user_info;
        public List<CommentModel> comment_list;
        public boolean is_like;
        /**
         * A list of lists, so each inner list groups several TagListBean entries.
         */
        public List<List<TagListBean>> tag_list;
        public int comment_count;
        /**
         * Shares the UserBean type with user_info but is a separate field.
         */
        public UserBean current_user;
        public VideoCatInfoBean video_cat_info;
        public int like_count;
        public boolean is_follow;
        public static class TagListBean {
            /**
             * left and top are doubles, so a tag position can be fractional.
             */
            public double left;
            public int path_index;
            public String goods_id;
            public double top;
            public int video_id;
            public int tag_id;
            public String tag_text;
            public String brand_id;
        }
        public static class UserBean {
            public String headimg;
            public String nickname;
            public int sex;
            public int user_id;
            public String user_name;
        }
        public static class VideoCatInfoBean {
            public int is_show;
            public int parent_id;
            public String cat_name;
            public int cat_sort;
            public String cat_image;
            public int cat_level;
            public String cat_id;
        }
        /**
         * Sizes are floats rather than ints.
         */
        public static class ImageSizeBean {
            public float height;
            public float width;
        }
    }
}

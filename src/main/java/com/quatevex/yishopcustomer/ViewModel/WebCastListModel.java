/*
 * Holds a response for a list of live broadcasts: code, message and a data part, with paging
 * information, the broadcasts and their categories. Each broadcast carries its shop, its goods and
 * its region. All fields are public and there is no logic, so a JSON mapper can fill them by field
 * name.
 */
package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class WebCastListModel {

    public int code;
    public String message;
    public DataBean data;

    /**
     * The list and the categories come in separate lists. A broadcast refers to its category
     * through cat_id and also carries cat_name directly.
     */
    public static class DataBean {

        public boolean page_output;
        public PageModel page;
        public List<ListBean> list;
        public List<CatListBean> cat_list;

        public static class ListBean {

            public String id;
            public String live_name;
            public String live_img;
            public String headimg;
            public String status;
            public String act_id;
            public String cat_id;
            public String online_number;
            public String is_recommend;
            public String sort;
            public String is_delete;
            /**
             * Starts as "0", so the viewer count is not null when no value is set.
             */
            public String viewer_count = "0";
            public String start_time;
            /**
             * Declared as Object, so any JSON value type, including null, can be stored in it.
             */
            public Object end_time;
            public String shop_image;
            public String shop_logo;
            public String shop_name;
            public String shop_collect_count;
            public String cat_name;
            /**
             * The image size is numeric, unlike the other counts and ids, which are kept as
             * strings.
             */
            public int live_img_width;
            public int live_img_height;
            public List<GoodsInfoBean> goods_list;
            public RegionBean region;

            /**
             * The region of a broadcast, with all its codes, levels and flags kept as strings.
             */
            public static class RegionBean {
                public String region_id;
                public String region_name;
                public String short_name;
                public String level;
                public String region_code;
                public String parent_code;
                public String region_type;
                public String city_code;
                public String center;
                public String sort;
                public String is_scope;
                public String is_enable;
            }

            /**
             * A short summary of one product shown with a broadcast; the price is kept as a
             * string.
             */
            public static class GoodsInfoBean {

                public String goods_id;
                public String goods_name;
                public String goods_image;
                public String goods_price;
            }
        }

        /**
         * One broadcast category, linked to its parent through parent_id, with all its values kept
         * as strings.
         */
        public static class CatListBean {

            public String cat_id;
            public String cat_name;
            public String parent_id;
            public String cat_level;
            public String cat_sort;
            public String is_open;
        }
    }
}

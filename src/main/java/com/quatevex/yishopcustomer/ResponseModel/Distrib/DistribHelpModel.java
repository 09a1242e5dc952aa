/*
 * Mirrors a paged article list response: an int code and a message wrap DataBean, which pairs
 * PageModel paging data with ListModel entries that give only an article id, a title and a
 * category id.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DistribHelpModel {

    /**
     * code : 0
     * message :
     * data : {"page":{"total_page":1,"curr_page":1,"curr_size":10,"filter_page_count":0,"total_size":3},"list":[{"article_id":"8","title":"如何成为商城的推广员？","cat_id":"5"},{"article_id":"9","title":"微分销的玩法规则","cat_id":"5"},{"article_id":"10","title":"微分销团队协作玩法指南","cat_id":"5"}]}
     */

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {
        /**
         * page : {"total_page":1,"curr_page":1,"curr_size":10,"filter_page_count":0,"total_size":3}
         * list : [{"article_id":"8","title":"如何成为商城的推广员？","cat_id":"5"},{"article_id":"9","title":"微分销的玩法规则","cat_id":"5"},{"article_id":"10","title":"微分销团队协作玩法指南","cat_id":"5"}]
         */

        public PageModel page;
        public List<ListModel> list;

        /**
         * In the sample JSON above, article_id and cat_id arrive quoted, such as "8" and "5",
         * which matches their String type here, while code is a bare number and so is an int.
         */
        public static class ListModel {
            /**
             * article_id : 8
             * title : 如何成为商城的推广员？
             * cat_id : 5
             */

            public String article_id;
            public String title;
            public String cat_id;
        }
    }
}

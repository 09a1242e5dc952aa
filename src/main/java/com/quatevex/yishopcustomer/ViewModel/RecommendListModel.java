/*
 * Nested holders for a recommend list reply: user count and total bonus as strings, a page model,
 * and entries with head image, register time and name.
 */
package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class RecommendListModel {
    public DataBean data;

    public static class DataBean {
        public String user_count;
        public String total_bonus;
        public PageModel page;
        public List<ListBean> list;

        public static class ListBean {
            public String headimg;
            public String reg_time;
            public String user_name;
        }
    }
}

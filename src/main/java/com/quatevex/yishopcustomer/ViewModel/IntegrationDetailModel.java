/*
 * Nested holders for a points detail reply: data carries frozen and pay points as strings, a page
 * model, and entries with changed points, time and note.
 */
package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class IntegrationDetailModel {
    public DataBean data;

    public static class DataBean {
        public String user_frozen_points;
        public String user_pay_points;
        public List<ListBean> list;
        public PageModel page;

        public static class ListBean {
            public String changed_points;
            public String add_time;
            public String note;
        }
    }
}

/*
 * Mirrors a paged team response: DataBean holds user counts for three levels as strings, PageModel
 * paging data, a list of team members and a dis_rank list.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DistribTeamModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String one_level_user_count;
        public String two_level_user_count;
        public String three_level_user_count;
        public PageModel page;
        /**
         * A raw List, so its elements come back untyped and need a cast on read.
         */
        public List dis_rank;
        public List<ListModel> list;

        public static class ListModel {
            public String user_name;
            public String dis_total_money;
            public String headimg;
            public String total_user_count;
            public String reg_time_format;

        }
    }
}

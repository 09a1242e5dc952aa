/*
 * Mirrors a paged income record response: an int code and a message wrap DataBean, which pairs
 * PageModel paging data with ListModel entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DistribIncomeRecordModel {

    public int code;
    public String message;
    public DataBean data;


    public static class DataBean {

        public PageModel page;
        public List<ListModel> list;


        /**
         * One income record; week, money and add_time are all strings, so sorting or summing needs
         * parsing first.
         */
        public static class ListModel {

            public String income_id;
            public String user_id;
            public String week;
            public String money;
            public String add_time;

        }
    }
}

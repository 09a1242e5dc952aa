/*
 * Paged reply of income records; each holds the amount, user, avatar, time, order number, remark
 * and status.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DistribIncomeDetailsModel {
    public DataBean data;

    public static class DataBean {
        public PageModel page;
        public List<ListModel> list;

        public static class ListModel {
            public String dis_money;
            public String headimg;
            public String add_time;
            /**
             * dis_status is an int, unlike the string fields around it.
             */
            public int dis_status;
            public String order_sn;
            public String remark;
            public String user_name;
        }
    }
}

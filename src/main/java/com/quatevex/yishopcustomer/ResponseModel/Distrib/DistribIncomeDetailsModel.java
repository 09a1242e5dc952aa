package com.quatevex.yishopcustomer.ResponseModel.Distrib;

public class DistribIncomeDetailsModel {
    public static class DataBean {
        public static class ListModel {
            public String dis_money;
            public String headimg;
            public String add_time;
            public int dis_status;
            public String order_sn;
            public String remark;
            public String user_name;
        }
    }
}

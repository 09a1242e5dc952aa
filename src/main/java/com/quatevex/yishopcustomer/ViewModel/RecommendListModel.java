package com.quatevex.yishopcustomer.ViewModel;

public class RecommendListModel {
    public static class DataBean {
        public static class ListBean {
            public String headimg;
            public String reg_time;
            public String user_name;
        }
    }
}

package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class ComplaintDetailModel {
    public static class DataBean {
        public static class ComplaintReplyBean {
            public String images;
            public String role_type;
            public String user_name;
            public String add_time;
            public String complaint_desc;
        }
    }
}

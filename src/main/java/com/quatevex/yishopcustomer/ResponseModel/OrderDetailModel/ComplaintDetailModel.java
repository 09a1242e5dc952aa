package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

import java.util.List;

public class ComplaintDetailModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public static class ComplaintReplyBean {
            public List<String> images;
            public String role_type;
            public String user_name;
            public String add_time;
            public String complaint_desc;
        }
    }
}

package com.quatevex.yishopcustomer.ResponseModel.Distrib;

public class DistribOrderModel {
    public static class DataBean {
        public static class ListModel {
            public String dis_level;
            public String distrib_status;
            public String dis_money;
            public String dis_rate;
            public String dis_type;
            public String order_sn;
            public String shop_name;
            public String user_name;
        }
    }
}

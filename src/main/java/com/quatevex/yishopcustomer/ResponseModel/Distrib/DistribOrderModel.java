/*
 * Paged reply of distribution orders; each row gives the level, status, commission amount and
 * rate, type, order number, shop and buyer.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class DistribOrderModel {
    public DataBean data;

    public static class DataBean {
        public PageModel page;
        public List<ListModel> list;

        public static class ListModel {
            public String dis_level;
            public String distrib_status;
            /**
             * Every field is a string, so rates and amounts must be parsed before any math.
             */
            public String dis_money;
            public String dis_rate;
            public String dis_type;
            public String order_sn;
            public String shop_name;
            public String user_name;
        }
    }
}

/*
 * Reply listing the user's store cards; each ListBean is one card with its shop, amount, card
 * number, type name and use time.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class DepositCardModel {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String card_id;
            public String shop_id;
            public String shop_name;
            public String amount;
            public String card_number;
            public String type_name;
            public String use_time;
        }
    }
}

/*
 * RedExchangeModel and DataBean declare no fields and only nest ListBean, which holds one bonus
 * entry. Its amounts, counts, status and formatted texts are all strings, and exchange points sit
 * in the nested BonusDataBean.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class RedExchangeModel {
    public static class DataBean {
        public static class ListBean {
            /**
             * Null and false respectively until assigned, since no constructor or default sets
             * limitDetail or showLimit.
             */
            public RedExchangeLimitDetailModel limitDetail;
            public String bonus_status;
            public boolean showLimit;
            public String bonus_amount;
            public BonusDataBean bonus_data;
            public String bonus_number;
            public String condition;
            public String exchange_time_format;
            public String issuer;
            public String receive_number;
            public String shop_id;
            public String use;
            public String use_range_format;
            public String use_range_format_type;

            public static class BonusDataBean {
                public String exchange_points;
            }
        }
    }
}

/*
 * Recharge payload gathering polite entries, a recharge model, payment items, a confirm model and
 * pay strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Recharge;

import java.util.List;
import java.util.Map;

public class DataModel {
    public List<PoliteModel> polite_list;
    public RechargeModel model;
    public List<PaymentItemModel> payment_list;
    public ConfirmModel confirmModel;
    /**
     * Two-level map: each outer key leads to its own string-to-string map.
     */
    public Map<String, Map<String, String>> pay_str;

    /**
     * A new entry starts with amount "0", is_enable "1" and isCheck false.
     */
    public static class PoliteModel {

        public String amount = "0";
        public String act_name;
        public String ext_info;
        public String end_time;
        public String start_time;
        public String is_enable = "1";
        public boolean isCheck = false;
        public String id;
    }
}

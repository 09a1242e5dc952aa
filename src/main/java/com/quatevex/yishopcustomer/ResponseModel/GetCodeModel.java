/*
 * Response holder whose data has a shop id, an int status, a name, an amount with its formatted
 * text, an order number, a time and a code. It also holds String lists of payment names and
 * payment amounts.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class GetCodeModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String shop_id;
        public int status;
        public String name;
        public String amount;
        public String amount_format;
        public String order_sn;
        public String add_time;
        public String code;
        public List<String> pay_name_list;
        public List<String> pay_amount_list;
    }
}

/*
 * A top-level message sits beside data, and the balance and amount arrive preformatted as strings,
 * as does pay_point.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 到店付款（扫商家收款码、线下积分付款）：付款人、商家，以及付款结果
 */
public class MerchantPaymentModel {
    public String message;
    public DataBean data;

    public static class DataBean {
        public String shop_name;
        public String headimg;
        public String nickname;
        public String user_money_format;
        public String pay_point;
        public String cue_word;
        public String amount_format;
    }
}

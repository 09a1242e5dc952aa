/*
 * Carries a message and the two preformatted balance amounts shown for the stored-value card.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 储值卡充值：余额中可提现与不可提现的金额
 */
public class RechargeCardModel {
    public String message;
    public DataBean data;

    public static class DataBean {
        public String user_money_format;
        public String non_present_money_format;
    }
}

package com.quatevex.yishopcustomer.ResponseModel;

public class PaymentIdenModel {
    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {
        public String payment_iden;
    }
}

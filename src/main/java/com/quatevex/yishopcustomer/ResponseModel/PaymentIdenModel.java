/*
 * Wraps the payment_iden string found inside the reply's data object.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class PaymentIdenModel {
    public DataBean data;

    public static class DataBean {
        public String payment_iden;
    }
}

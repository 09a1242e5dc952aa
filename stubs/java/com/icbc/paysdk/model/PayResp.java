/*
 * Stand-in for the ICBC pay SDK (com.icbc.paysdk.model.PayResp), which is not served: the outcome of
 * a payment. A transaction code of "1" means paid.
 */
package com.icbc.paysdk.model;

public class PayResp {
    private final String orderNo;
    private final String tranCode;
    private final String tranMsg;

    public PayResp(String orderNo, String tranCode, String tranMsg) {
        this.orderNo = orderNo;
        this.tranCode = tranCode;
        this.tranMsg = tranMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTranCode() {
        return tranCode;
    }

    public String getTranMsg() {
        return tranMsg;
    }
}

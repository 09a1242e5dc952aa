/*
 * Holds an exchange request's reason, address, description and an integer type.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

public class BackApplyExchangeModel {
    public String reason;
    public String address;
    public String content;
    public int type;
}

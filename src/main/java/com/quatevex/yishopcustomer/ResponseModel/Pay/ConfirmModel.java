/*
 * Holds a single boolean, enabled, for the payment page.
 */
package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class ConfirmModel {
    public boolean enabled;
}

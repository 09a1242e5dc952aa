/*
 * One delivery time choice; checked is a string flag and value holds its text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class SendTimeItemModel {
    public String checked;
    public String value;
}

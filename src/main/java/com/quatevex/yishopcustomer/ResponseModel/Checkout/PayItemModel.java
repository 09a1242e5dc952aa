/*
 * One payment method; checked is a string and disabled is an int flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class PayItemModel {
    public String checked;
    public String label;
    public String code;
    public String name;
    public boolean show_line;
    public int disabled;
}

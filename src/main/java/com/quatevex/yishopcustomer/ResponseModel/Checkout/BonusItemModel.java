/*
 * A shop bonus choice at checkout; selected is a string flag, not a boolean.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class BonusItemModel {
    public String bonus_id;
    public String selected;
    public String bonus_name;
    public String shop_id;
}

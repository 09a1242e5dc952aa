/*
 * A store card choice for a shop; selected is a string flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class StoreCardModel {
    public String selected;
    public String type_name;
    public String shop_id;
}

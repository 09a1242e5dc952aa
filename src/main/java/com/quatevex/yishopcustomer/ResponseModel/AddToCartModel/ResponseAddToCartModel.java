/*
 * Wraps the add-to-cart reply, whose data holds the option lists.
 */
package com.quatevex.yishopcustomer.ResponseModel.AddToCartModel;

public class ResponseAddToCartModel {
    public DataModel data;
}

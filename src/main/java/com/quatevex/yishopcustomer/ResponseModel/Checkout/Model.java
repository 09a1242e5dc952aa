/*
 * Checkout reply wrapper; its data field holds the checkout DataModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

public class Model {
    public DataModel data;
}

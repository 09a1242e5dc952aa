/*
 * Wraps the payment page's data object, a DataModel of this package.
 */
package com.quatevex.yishopcustomer.ResponseModel.Pay;

public class Model {
    public DataModel data;
}

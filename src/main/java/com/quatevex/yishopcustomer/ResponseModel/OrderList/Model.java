/*
 * Wraps the order list reply's data object, a DataModel of this package.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

public class Model {
    public DataModel data;
}

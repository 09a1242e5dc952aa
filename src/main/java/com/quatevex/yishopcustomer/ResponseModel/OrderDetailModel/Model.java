/*
 * Wraps this package's DataModel under the data field.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

public class Model {
    public DataModel data;
}

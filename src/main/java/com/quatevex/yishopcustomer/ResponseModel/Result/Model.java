/*
 * Wraps the result page's data object, a DataModel of this package.
 */
package com.quatevex.yishopcustomer.ResponseModel.Result;

public class Model {
    public DataModel data;
}

/*
 * Wraps the user center's data object, a DataModel of this package.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

public class Model {
    public DataModel data;
}

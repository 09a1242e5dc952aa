/*
 * Wraps an int status code and a message around a DataModel payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

public class Model {
    public int code;
    public String message;
    public DataModel data;
}

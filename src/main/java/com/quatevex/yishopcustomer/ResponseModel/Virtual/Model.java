/*
 * Response envelope: integer code, message and this package's DataModel payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.Virtual;

public class Model {

    public int code;
    public String message;
    public DataModel data;
}

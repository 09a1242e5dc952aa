/*
 * Response envelope: integer code, message text and a DataModel payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.UserGroupOn;

public class Model {
    public int code;
    public String message;
    public DataModel data;
}

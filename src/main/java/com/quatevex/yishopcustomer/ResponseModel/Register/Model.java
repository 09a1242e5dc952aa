/*
 * Registration reply with a code, message, set_password text and data.
 */
package com.quatevex.yishopcustomer.ResponseModel.Register;

public class Model {
    public int code;
    public String message;
    public String set_password;
    public DataModel data;
}

/*
 * Wraps the detail DataModel with a code and a message, both strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.DetailModel;

public class Model {
    public String code;
    public String message;
    public DataModel data;
}

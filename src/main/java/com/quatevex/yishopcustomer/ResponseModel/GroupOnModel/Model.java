/*
 * Wraps the groupon DataModel with an int code and a message.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupOnModel;

public class Model {

    public int code;
    public String message;
    public DataModel data;
}

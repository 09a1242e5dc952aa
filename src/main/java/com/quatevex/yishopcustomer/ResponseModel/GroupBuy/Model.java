/*
 * Wraps the group-buy DataModel with an int code and a message.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupBuy;

public class Model {

    public int code;
    public String message;
    public DataModel data;
}

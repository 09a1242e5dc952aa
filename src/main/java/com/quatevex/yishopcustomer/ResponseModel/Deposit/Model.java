/*
 * Reply wrapper with a message string next to its data payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.Deposit;

public class Model {
    public String message;
    public DataModel data;
}

/*
 * Wraps the list data with a message and a String code, so checks on code compare strings, not
 * ints.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupBuyList;

public class Model {

    public String code;
    public String message;

    public DataModel data;
}

/*
 * Minimal response holder with code, message and data as a single String.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class CommonModel {
    public int code;
    public String message;
    public String data;
}

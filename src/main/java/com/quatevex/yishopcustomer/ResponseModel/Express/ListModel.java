/*
 * One tracking step: its message text and time, both as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

public class ListModel {
    public String msg;
    public String time;
}

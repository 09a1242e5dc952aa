/*
 * Holds a code, a message and data with string is_show and opening_time values.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class OuthourModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String is_show;
        public String opening_time;
    }
}

/*
 * Response envelope for the app home page: code, message and data, plus two extra strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class Model{

    public int code;
    public String message;
    public DataModel data;

    public String rule_url;
    public String evaluate_show;
}

/*
 * The shop reply: its data, the rule url, the code, the message and evaluate_show.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

public class ResponseShopModel {
    public DataModel data;
    public String rule_url;
    public int code;
    public String message;
    public String evaluate_show;
}

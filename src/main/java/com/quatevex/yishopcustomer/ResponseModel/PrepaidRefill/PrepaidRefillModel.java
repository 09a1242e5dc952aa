/*
 * Top-level prepaid refill reply with a numeric code, message, info text and product data.
 */
package com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill;

public class PrepaidRefillModel {
    public int code;
    public String message;
    public PrepaidRefillDataModel data;
    public String info;
}

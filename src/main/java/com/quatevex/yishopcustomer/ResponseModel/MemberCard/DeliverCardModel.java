/*
 * Holds code and message, plus data and id, both plain Strings rather than nested objects.
 */
package com.quatevex.yishopcustomer.ResponseModel.MemberCard;

public class DeliverCardModel {

    public int code;
    public String message;
    public String data;
    public String id;

}

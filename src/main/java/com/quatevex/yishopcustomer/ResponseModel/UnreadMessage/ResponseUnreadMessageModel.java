/*
 * The unread message count as an int, together with the reply message.
 */
package com.quatevex.yishopcustomer.ResponseModel.UnreadMessage;

public class ResponseUnreadMessageModel {
    public int unread_count;
    public String message;
}

/*
 * Holds code, message, an int count and a list of WebSocketModel message entries.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class NewOrderListModel {

    public int code;
    public String message;
    public int count;
    public List<WebSocketModel.MessageRemindUser.MessageModel> data;
}

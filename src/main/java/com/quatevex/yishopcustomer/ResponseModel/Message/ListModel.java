/*
 * Holds one message's text, times, push type and push value, and isChecked starts false.
 */
package com.quatevex.yishopcustomer.ResponseModel.Message;

public class ListModel {
    public String push_type;
    public boolean isChecked;
    public String content;
    public String read_time;
    public String title;
    public String rec_id;
    public String push_value;
    public String send_time;
}

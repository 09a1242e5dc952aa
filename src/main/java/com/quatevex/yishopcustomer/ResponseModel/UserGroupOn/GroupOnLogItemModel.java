/*
 * One log entry: headimg, add_time, user name and id; isHead defaults false.
 */
package com.quatevex.yishopcustomer.ResponseModel.UserGroupOn;

public class GroupOnLogItemModel {
    public String headimg;
    public String add_time;
    public String user_name;
    public String user_id;
    public boolean isHead = false;
}

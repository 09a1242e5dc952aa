/*
 * Holds one group's number, remaining count, user name and headimg, with start and end times as
 * longs.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class GrouponLogListModel {
    public String group_sn;
    public String diff_num;
    public long end_time;
    public String headimg;
    public long start_time;
    public String user_name;
}

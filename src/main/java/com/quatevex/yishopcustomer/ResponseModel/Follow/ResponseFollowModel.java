/*
 * Plain data holder of an int code and an int data, a message, a BonusInfoModel and a count
 * string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Follow;

public class ResponseFollowModel {
    public int code;
    public int data;
    public String message;
    public BonusInfoModel bonus_info;
    public String collect_count;
}

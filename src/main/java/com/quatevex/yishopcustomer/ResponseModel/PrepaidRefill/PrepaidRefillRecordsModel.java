/*
 * Top-level refill records reply with a code, message and record data.
 */
package com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill;

public class PrepaidRefillRecordsModel {
    public int code;
    public String message;
    public PrepaidRefillRecordsDataModel data;
}

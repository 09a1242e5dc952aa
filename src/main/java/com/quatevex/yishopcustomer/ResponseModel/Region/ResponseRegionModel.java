/*
 * Region reply whose data field starts as an empty DataModel rather than null.
 */
package com.quatevex.yishopcustomer.ResponseModel.Region;

public class ResponseRegionModel {
    public int code;
    public String message;
    public DataModel data = new DataModel();
}

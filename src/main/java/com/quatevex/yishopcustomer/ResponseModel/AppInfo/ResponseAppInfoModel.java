/*
 * Reply wrapper for app info; its data field holds the parsed payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppInfo;

public class ResponseAppInfoModel {
    public DataModel data;
}

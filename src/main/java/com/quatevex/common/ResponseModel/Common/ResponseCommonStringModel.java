/*
 * Same as ResponseCommonModel, plus a data field read as plain text.
 */
package com.quatevex.common.ResponseModel.Common;

/**
 * data 为字符串的接口返回：{"code":0,"message":"","data":""}
 */
public class ResponseCommonStringModel {
    public int code;
    public String message;
    public String data;
}

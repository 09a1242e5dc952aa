/*
 * Plain public fields that a JSON parser fills from a reply's code and message.
 */
package com.quatevex.common.ResponseModel.Common;

/**
 * 接口返回的公共部分：{"code":0,"message":""}
 */
public class ResponseCommonModel {
    public int code;
    public String message;
}

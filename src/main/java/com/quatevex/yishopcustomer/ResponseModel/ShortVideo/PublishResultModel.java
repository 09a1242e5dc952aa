/*
 * Result of a publish request: a code, a message and the audit flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

public class PublishResultModel {
    public int code;
    public String message;
    public int is_audit; // 是否审核
}

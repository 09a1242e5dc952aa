/*
 * Upload reply holding a code plus message, data, path and url strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.ProfileModel;

public class UploadUserHeaderModel {
    public int code;
    public String message;
    public String data;
    public String path;
    public String url;
}

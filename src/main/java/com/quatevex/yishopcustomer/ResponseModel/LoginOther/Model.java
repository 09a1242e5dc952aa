/*
 * Wraps a login reply with code, message, a UserInfoModel and a DataBean that carries only
 * multistore_tag.
 */
package com.quatevex.yishopcustomer.ResponseModel.LoginOther;

public class Model {

    public int code;
    public String message;
    public UserInfoModel user_info;
    public DataBean data;
    public static class DataBean {
        /**
         * multistore_tag : mark_
         */
        public String multistore_tag;

    }
}

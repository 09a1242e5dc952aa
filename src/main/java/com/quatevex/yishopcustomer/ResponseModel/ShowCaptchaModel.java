/*
 * Says whether to show a captcha and for which field, along with the reply's code and message.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class ShowCaptchaModel {
    public DataBean data;
    public String message;
    public int code;

    public static class DataBean {
        public boolean show_captcha;
        public String field;
    }
}

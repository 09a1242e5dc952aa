/*
 * Holds a code, a message, the String is_new flag and a BindingDataModel with the binding and
 * captcha settings.
 */
package com.quatevex.yishopcustomer.ResponseModel.LoginOther;

public class BindingModel {

    public int code;
    public String message;
    public String is_new;//1新用户，跳转到绑定页面  0 老用户 直接登陆
    public BindingDataModel data;

}

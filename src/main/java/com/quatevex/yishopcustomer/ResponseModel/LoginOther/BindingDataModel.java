package com.quatevex.yishopcustomer.ResponseModel.LoginOther;

public class BindingDataModel {

    /**
     * field is a string flag, not a boolean like show_captcha, so it is compared as text.
     */
    public String field;//是否需要绑定  have 有绑定操作 none没有绑定操作
    public boolean show_captcha;//注册时是否出现 验证码开关
}

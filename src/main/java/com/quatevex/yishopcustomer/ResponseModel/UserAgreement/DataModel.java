/*
 * Plain holder of closure, invite-code, captcha and email or mobile registration values, with no
 * logic.
 */
package com.quatevex.yishopcustomer.ResponseModel.UserAgreement;

public class DataModel {

    public boolean is_close;
    public String close_reason;
    public boolean is_invite_code;
    public boolean show_captcha;
    public int email_register;
    public int mobile_register;
}

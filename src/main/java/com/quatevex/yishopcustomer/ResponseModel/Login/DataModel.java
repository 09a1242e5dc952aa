/*
 * Holds a logged-in user's profile, a show_captcha flag and the chat and support settings; every
 * field is a String except show_captcha.
 */
package com.quatevex.yishopcustomer.ResponseModel.Login;

public class DataModel
{
    public String user_id;
    public String user_name;
    public String image;
    public String multistore_tag;

    public String nick_name         ;
    public String rank              ;
    public String balance           ;
    public boolean show_captcha     ;
    public String aliim_main_customer ;
    public String aliim_pwd         ;
    public String aliim_appkey      ;
    public String aliim_customer_logo;
    public String aliim_uid              ;
    public String aliim_welcome_words    ;
    /**
     * yikf_url is a plain String, and nothing here checks its form.
     */
    public String yikf_url;

    public String aliim_secret_key;
}

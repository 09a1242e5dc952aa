package com.quatevex.yishopcustomer.ResponseModel.AddAccount;

/**
 * Response for adding an account. rule_url from the sample has no field here.
 */
public class TypeOneModel{

    /**
     * code : 0
     * message : 操作成功
     * data : []
     * rule_url : \base\data\addaccountrule\index.htm
     * show_captcha : true
     */

    public int code;
    public String message;
    public DataModel data;
    public boolean show_captcha;
}

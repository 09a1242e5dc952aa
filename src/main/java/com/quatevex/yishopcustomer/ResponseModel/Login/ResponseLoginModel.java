/*
 * Wraps a login reply: code, message, the user DataModel, and an ErrorBean that carries one
 * message per form field.
 */
package com.quatevex.yishopcustomer.ResponseModel.Login;

public class ResponseLoginModel
{
    public DataModel data;
    public String   message;
    public int      code;

    /**
     * errors : {"verifyCode":"请输入验证码","username":"请检查验证码是否正确"}
     */
    public ErrorBean errors;
    public static class ErrorBean {
        /**
         * verifyCode : 请输入验证码
         * username : 请检查验证码是否正确
         */

        public String verifyCode;
        public String username;
    }
}

package com.quatevex.yishopcustomer.ResponseModel;

/**
 * Reply of the account security page. The switches are "1" when set.
 */
public class AccountSecurityModel {
    public String message;
    public DataModel data;

    public static class DataModel {
        public String mobile;
        public String email;
        public String password;
        public String surplus_password;
        public String face_login;
        public String face_pay;
        public String site_name;
    }
}

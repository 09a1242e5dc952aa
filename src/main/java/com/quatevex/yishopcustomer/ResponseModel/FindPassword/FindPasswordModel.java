/*
 * Plain data holder that extends CommonModel with a nested data object: a message, email and
 * mobile strings, an ErrorModel and a user object holding one username. It has no logic.
 */
package com.quatevex.yishopcustomer.ResponseModel.FindPassword;

import com.quatevex.yishopcustomer.ResponseModel.CommonModel;

public class FindPasswordModel extends CommonModel {
    public DataModel data;

    public static class DataModel {
        public String message;
        public String email;
        public String mobile;
        public ErrorModel error;
        public UserInfoModel model;

        public static class UserInfoModel {
            public String username;
        }

    }
}

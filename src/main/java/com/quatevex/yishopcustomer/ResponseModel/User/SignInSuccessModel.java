/*
 * Response after a successful sign-in: DataBean holds a list of awards, each with points and bonus
 * as Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

import java.util.List;

/**
 * 签到成功
 */

public class SignInSuccessModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public List<AwardDataBean> award;

        public static class AwardDataBean {

            public String points;
            public String bonus;
        }
    }
}

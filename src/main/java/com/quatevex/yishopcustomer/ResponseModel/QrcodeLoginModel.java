/*
 * Holds a code, message and data with user_id, key and a context; site_name and user_name sit two
 * levels deeper, under config and user_info.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class QrcodeLoginModel {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String user_id;
        public String key;
        public ContextBean context;

        public static class ContextBean {
            public ConfigBean config;
            public UserInfoBean user_info;

            public static class ConfigBean {
                public String site_name;
            }

            public static class UserInfoBean {
                public String user_name;
            }
        }
    }
}

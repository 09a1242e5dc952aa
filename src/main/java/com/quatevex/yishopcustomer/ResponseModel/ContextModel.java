/*
 * Holds shared context: a version string, current_time as long, site config with name, logo and
 * contact fields, and cart and user info.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class ContextModel {

    public String szy_version;
    public long current_time;
    public ConfigModel config;
    public CartModel cart;
    public UserInfoModel user_info;

    public static class ConfigModel {

        public String site_name;
        public String mall_logo;
        public String mall_phone;
        public String mall_qq;
    }
}

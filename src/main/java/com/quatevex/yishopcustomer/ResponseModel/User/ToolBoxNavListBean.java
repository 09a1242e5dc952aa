/*
 * Describes one toolbox nav entry with id, name, image and link, plus ServiceData holding phone,
 * QQ and a customer type.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

public class ToolBoxNavListBean {
    public int id;
    public String name;
    public String image;
    public String link;
    public String link_type;
    public ServiceData data;

    public static class ServiceData {
        public String phone;
        public String qq;
        public int customer_type;
    }
}

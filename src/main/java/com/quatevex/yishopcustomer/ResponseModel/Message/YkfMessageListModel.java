/*
 * Holds a list under data whose entries carry an avatar, a nick name, content, a timestamp and a
 * yikf_url string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Message;

import java.util.List;

public class YkfMessageListModel {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String avatar;
            public String content;
            public String nick_name;
            public String timestamp;
            public String yikf_url;
        }
    }
}

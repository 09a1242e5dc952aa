/*
 * Holds, under data, the counts of order and system messages and an is_show_yikf flag, and also
 * defines a MessageBean row type.
 */
package com.quatevex.yishopcustomer.ResponseModel.Message;

public class MessageCenterModel {
    public DataBean data;

    public static class MessageBean {
        public String content;
        public int icon_res;
        public String title;
        public int type;

        /**
         * Fills all four fields, and MessageBean has no no-argument constructor.
         */
        public MessageBean(int icon_res, String title, String content, int type) {
            this.icon_res = icon_res;
            this.title = title;
            this.content = content;
            this.type = type;
        }
    }

    public static class DataBean {
        public boolean is_show_yikf;
        public String order_count;
        public String system_count;
    }
}

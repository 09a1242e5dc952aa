/*
 * Describes one configurable user-page entry, with name, value, link, icon and view type, plus a
 * nested SystemConfigModel of header settings.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

import com.quatevex.yishopcustomer.constants.ViewType;

public class CustomButtonModel {

    public String option_name;
    public String val;
    public String is_show;
    public String url;
    public String code;
    public int icon_res;
    public boolean is_image;
    public String num;
    public ViewType viewType;
    public String is_check;
    /**
     * The field shares its name with the nested class; where both could apply in an expression,
     * Java resolves the name to the field.
     */
    public SystemConfigModel SystemConfigModel;
    public static class SystemConfigModel {
        public String user_bg_img;
        public String headimg;
        /**
         * These initializers apply whenever nothing overwrites them: custom nav on, white text
         * (#ffffff), dashes for user and rank names, zero unread.
         */
        public boolean custom_nav = true;
        public String user_header_position;
        public String my_tools_title;
        public String my_short_video_title;
        public String user_text_color = "#ffffff";
        public String user_bg_shade;
        public String property_title;
        public String my_order_title;
        public String user_name = "--";
        public String rank_name = "-";
        public int no_read_count = 0; // 小红点

    }
}

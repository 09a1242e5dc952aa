/*
 * The user center data: the user's info and rank, order counts, banners, and several button
 * groups, each a list of CustomButtonModel, for assets, orders, short videos, tools and user info.
 * Switches such as sign-in, capital account and scan code arrive as strings rather than booleans,
 * so reading them means comparing strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;
import com.quatevex.yishopcustomer.ResponseModel.UserRankModel;

import java.util.List;

public class DataModel {
    public AppDistribModel app_distrib;
    public InfoModel info;
    public UserCenterModel user_center;
    public List<CustomButtonModel> my_asset;
    public List<BannerModel> advertising_space;
    public LogoutModel logout;
    public List<CustomButtonModel> my_order;
    public OrderModel order_counts;
    public List<CustomButtonModel> my_short_video;
    public List<ToolBoxNavListBean> user_nav_list;
    public List<CustomButtonModel> my_hold_all;
    public List<CustomButtonModel> user_info;
    public UserRankModel user_rank;
    /**
     * The only int count here; the order counts are strings, both in OrderModel and in the freebuy
     * and reachbuy fields.
     */
    public int no_read_count;
    public String user_center_bgimage;
    public String yikf_url;
    public String customer_type;
    public ContextModel context;
    public String open_sign_in;
    public String capital_account_enable;
    public String integral_model;
    public String freebuy_order_counts;
    public String reachbuy_order_counts;
    public String is_scancode_enable;

    /**
     * One ad of the advertising space: its image and its link.
     */
    public static class BannerModel {
        public String image_ad;
        public String link_ad;
    }

    public static class AppDistribModel {
        public String distrib_text;
        public String getDistributorText;
    }

    /**
     * The user center page settings, all strings, including two separately declared background
     * colour fields.
     */
    public static class UserCenterModel {
        public String custom_nav;
        public String page_bgcolor;
        public String page_bg_color;
    }

    public static class LogoutModel {
        public String is_show;
        public String option_name;
    }
}

/*
 * App configuration reply read at startup. It carries version and update details, startup ad
 * settings, login options and logos, price display rules, contact details, default images, colors,
 * site and goods navigation lists, service addresses and feature switches. The switches do not
 * share one type: some are strings, some ints such as sys_store_card_enable, and some booleans
 * such as show_powered_by. A check has to match the declared type of its own field.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppInfo;

import java.util.List;

public class DataModel {
    public String latest_version;
    public String update_url;
    public String app_is_show_startup_images_ad;
    public String app_is_show_startup_images_ad_count_down;
    public String app_startup_vide_ad;
    public String app_startup_images_ad;
    public String SYS_SITE_MODE;
    public String site_id;
    /**
     * One of the few flags that arrive as a real boolean rather than a string or int.
     */
    public boolean password_mask_enable;
    public String amap_android_key;
    public String image_url;
    public String user_id;
    public String short_video_footer_nav;
    public int site_index;
    public String site_index_url;
    public String topic_id;
    public String open_qq_login;
    public String open_weixin_login;
    public String open_weibo_login;
    public String sign_entry_setup;
    public String region_code_mode;
    public boolean is_show_more_button;
    public boolean is_show_more_cat_button;
    public String show_search_shop_enable;
    public String app_enable_unforced_updates;
    public String appsecret;
    public String appid;
    public String use_weixin_login;
    public String wx_login_logo;
    public String login_logo;
    public String login_bgimg;
    public String format_price;
    /**
     * An int rule for showing prices, next to format_price which is a string.
     */
    public int price_show_rule;
    public String mall_phone;
    public String mall_qq;
    public String aliim_icon_show;
    public String aliim_icon;
    public String aliim_customer_logo;
    public String m_user_center_bgimage;
    public String default_lazyload;
    public String default_noresult;
    public String default_user_portrait;
    public String default_shop_image;
    public String default_micro_shop_image;
    public int design_m_goods_shop_is_show;
    public int design_m_goods_sale_is_show;
    public int group_buy_rate_is_show;
    public String self_shipping_name;
    public String session_id;
    public String app_user_center_show_user_disabled;
    public String custom_style_enable_app;
    public String app_main_color;
    public String app_second_color;
    public List<SiteNavListBean> site_nav_list;
    public String region_code;
    public String websocket_url;
    public String host;
    public String new_order_remind_open;
    public String app_category_style;
    public List<GoodsNavListBean> goods_nav_list;
    public String yikf_url;
    public String evaluate_show;
    /**
     * Store card and capital account switches are ints, while the recharge card switch on the next
     * lines is a string.
     */
    public int sys_store_card_enable;
    public int uc_capital_account_enable;
    public String sys_recharge_card_enable;
    public boolean show_powered_by;
    public String support_logo;
    public String support_name;
    public String integral_custom_name;
    /**
     * Android availability: an int switch, with the version string, the close reason and the
     * update text alongside.
     */
    public int app_android_is_open;
    public String app_android_use_version;
    public String close_reason;
    public String app_android_update_content;

    /**
     * One goods page navigation entry: class, icon, name and whether it is shown.
     */
    public static class GoodsNavListBean {
        public String nav_class;
        public String nav_icon;
        public boolean is_show;
        public String nav_name;
    }

    /**
     * One site navigation entry: link, name, class, an int active value and the two icons typed as
     * Object because they may hold either kind of value described below.
     */
    public static class SiteNavListBean {
        public String nav_link;
        public Object nav_icon; // 服务端给图片地址，本地默认导航给图片资源id
        public Object nav_icon_active; // 同nav_icon
        public String nav_name;
        public boolean haveTabView = true; // 导航项在底部栏有按钮；补在最前面的首页没有
        public String nav_class;
        public int active;
    }
}

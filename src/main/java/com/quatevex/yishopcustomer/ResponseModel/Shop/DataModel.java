/*
 * The shop page's data: shop info, follow state and counts, opening state, theme colours, list
 * style, navigation, share texts and page templates. Counts come as strings, while the opening and
 * follow flags are booleans.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;

import java.util.List;

public class DataModel {
    public ShopInfoModel shop_info;
    public boolean is_collect;
    public String collect_count;
    public String show_collect_count;
    public String goods_count;
    public String bonus_count;
    public boolean is_opening;
    public String duration_time;
    public String region_name;
    public String app_main_color;
    public String app_second_color;
    public int m_shop_list_style;
    public String m_shop_mode;
    /**
     * Names the app info's SiteNavListBean in full, because within this package the simple name
     * DataModel means this class.
     */
    public List<com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel.SiteNavListBean> site_nav;
    public String shop_header_style;
    public String header_style;
    public String shop_id;
    public ShareModel share;
    public String yikf_url;
    public TopicModel topic;
    /**
     * The page blocks of the shop home, as the app index's TemplateModel entries.
     */
    public List<TemplateModel> data_template;
    public String close_image;

    public static class ShareModel {
        public String seo_shop_title;
        public String seo_shop_image;
        public String seo_shop_discription;
    }

    public static class TopicModel {
        public String topic_id;
    }
}

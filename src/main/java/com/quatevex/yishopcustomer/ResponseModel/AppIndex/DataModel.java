/*
 * Home page reply data: the topic, the ordered templates, shop info, site navigation entries using
 * AppInfo's SiteNavListBean, goods count and the shop's opening state and hours.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import com.quatevex.yishopcustomer.ResponseModel.Shop.ShopInfoModel;

import java.util.ArrayList;
import java.util.List;

public class DataModel {
    public TopicModel topic;
    public ArrayList<TemplateModel> template;
    public ShopInfoModel shop_info;
    public List<com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel.SiteNavListBean> site_nav;
    public String shop_id;
    public String app_header_style;
    public int goods_counts;
    public boolean is_opening;
    public String open_time;
    public String out_openhour_order_enable;
    public String store_id;
    public String yikf_url;
}

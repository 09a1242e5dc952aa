package com.quatevex.yishopcustomer.Util;

import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NavListUtils {


    /**
     * Returns nav_link unchanged when siteHost is empty or the link already starts with it.
     * Otherwise every occurrence of AppConfig.baseUrl is replaced with siteHost, and a link
     * without baseUrl comes back unchanged.
     */
    public static String replaceHost(String nav_link, String siteHost) {
        if (StringUtil.isEmpty(siteHost) || nav_link.startsWith(siteHost)) {
            return nav_link;
        }
        return nav_link.replace(AppConfig.baseUrl, siteHost);
    }

    /**
     * Fixed four-entry list, built fresh on each call. Entries stay in the order they are added,
     * and links are relative paths with no host.
     */
    public static List<DataModel.SiteNavListBean> buildSiteNavList() {
        List<DataModel.SiteNavListBean> siteNavList = new ArrayList<>();

        DataModel.SiteNavListBean item1 = new DataModel.SiteNavListBean();
        item1.nav_name = "首页";
        item1.nav_link = "page/multistore/index";
        item1.nav_icon = R.drawable.tab_home_normal;
        item1.nav_icon_active = R.drawable.tab_home_selected;
        siteNavList.add(item1);

        DataModel.SiteNavListBean item2 = new DataModel.SiteNavListBean();
        item2.nav_name = "分类";
        item2.nav_link = "page/multistore/category";
        item2.nav_icon = R.drawable.tab_category_normal;
        item2.nav_icon_active = R.drawable.tab_category_selected;
        siteNavList.add(item2);

        DataModel.SiteNavListBean item3 = new DataModel.SiteNavListBean();
        item3.nav_name = "购物车";
        item3.nav_link = "page/multistore/cart";
        item3.nav_icon = R.drawable.tab_cart_normal;
        item3.nav_icon_active = R.drawable.tab_cart_selected;
        siteNavList.add(item3);

        DataModel.SiteNavListBean item4 = new DataModel.SiteNavListBean();
        item4.nav_name = "我的";
        item4.nav_link = "page/multistore/user";
        item4.nav_icon = R.drawable.tab_user_normal;
        item4.nav_icon_active = R.drawable.tab_user_selected;
        siteNavList.add(item4);

        return siteNavList;
    }

}

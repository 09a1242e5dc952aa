/*
 * Supplies the fixed navigation tabs and rewrites links onto another host. buildSiteNavList
 * returns a fresh list of four tabs in the order home, category, cart and user, each with a
 * relative link plus normal and selected drawable resources. replaceHost swaps the configured base
 * URL inside a link for a given site host.
 */
package com.quatevex.yishopcustomer.Util;

import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NavListUtils {


    public static String replaceHost(String nav_link, String siteHost) {
        // An empty site host, or a link that already starts with it, leaves the link unchanged.
        if (StringUtil.isEmpty(siteHost) || nav_link.startsWith(siteHost)) {
            return nav_link;
        }
        // Every occurrence of AppConfig.baseUrl is replaced, not only a leading one; links that
        // lack it, such as the relative links built below, come back unchanged.
        return nav_link.replace(AppConfig.baseUrl, siteHost);
    }

    public static List<DataModel.SiteNavListBean> buildSiteNavList() {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        List<DataModel.SiteNavListBean> siteNavList = new ArrayList<>();

        DataModel.SiteNavListBean homeItem = new DataModel.SiteNavListBean();
        homeItem.nav_name = "首页";
        homeItem.nav_link = "page/multistore/index";
        homeItem.nav_icon = R.drawable.tab_home_normal;
        homeItem.nav_icon_active = R.drawable.tab_home_selected;
        siteNavList.add(homeItem);

        DataModel.SiteNavListBean categoryItem = new DataModel.SiteNavListBean();
        categoryItem.nav_name = "分类";
        categoryItem.nav_link = "page/multistore/category";
        categoryItem.nav_icon = R.drawable.tab_category_normal;
        categoryItem.nav_icon_active = R.drawable.tab_category_selected;
        siteNavList.add(categoryItem);

        DataModel.SiteNavListBean cartItem = new DataModel.SiteNavListBean();
        cartItem.nav_name = "购物车";
        cartItem.nav_link = "page/multistore/cart";
        cartItem.nav_icon = R.drawable.tab_cart_normal;
        cartItem.nav_icon_active = R.drawable.tab_cart_selected;
        siteNavList.add(cartItem);

        DataModel.SiteNavListBean userItem = new DataModel.SiteNavListBean();
        userItem.nav_name = "我的";
        userItem.nav_link = "page/multistore/user";
        userItem.nav_icon = R.drawable.tab_user_normal;
        userItem.nav_icon_active = R.drawable.tab_user_selected;
        siteNavList.add(userItem);

        return siteNavList;
    }

}

/*
 * Builds a screen's bottom tab bar from a site navigation list and routes taps on it. Each static
 * factory makes a new instance and runs buildTabs once. buildTabs inflates a tab view for each
 * routable nav entry flagged haveTabView, keys a TabState by the route's fragment name, and marks
 * the tab matching the current screen as clicked. Other tabs send taps to onClick, or to a
 * caller's listener. onClick then launches shop screens in shop mode, opens the multi-format
 * screen when a tab color was given, or sends an open-tab event with the tab's index.
 */
package com.quatevex.yishopcustomer.Other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.TabState;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RootTabManager implements View.OnClickListener {

    private View rootView;
    private String tabColor;
    private Activity activity;
    /**
     * Filled by buildTabs and keyed by fragment name; an entry sharing a fragment name with an
     * earlier one replaces its TabState here, while both views stay in the layout. Left empty for
     * RootActivity.
     */
    private Map<String, TabState> tabStates;

    private RootTabManager() {
    }

    /**
     * shopId, storeUrl and shopMode are set only by createForShop, after buildTabs has run, so
     * they affect only onClick.
     */
    private String shopId;

    private String storeUrl;

    private boolean shopMode = false;

    /**
     * Simple class name of the host activity. fragmentName swaps every "Activity" in it for
     * "Fragment", so "CartActivity" gives "CartFragment", which buildTabs compares with each
     * route's fragment name to find the current tab.
     */
    String activityName;

    String fragmentName;

    UrlRouter2 linkParser = new UrlRouter2();

    private void buildTabs(final Activity activity, View rootView, YSCBaseFragment fragment, List<DataModel.SiteNavListBean> siteNavListBeans, View.OnClickListener listener) {
        tabStates = new HashMap<>();

        activityName = activity.getClass().getSimpleName();
        fragmentName = activityName.replace("Activity", "Fragment");

        this.activity = activity;
        this.rootView = rootView;

        List<String> clickedActivities = new ArrayList<>();

        LinearLayout tabWrapperLinearLayout = (LinearLayout) rootView.findViewById(R.id.activity_root_tabWrapperLinearLayout);

        // RootActivity hides the bar and builds no tabs.
        if (activity instanceof RootActivity) {
            tabWrapperLinearLayout.setVisibility(View.GONE);
        } else {
            tabWrapperLinearLayout.setVisibility(View.VISIBLE);
            tabWrapperLinearLayout.removeAllViews();

            int index = 0;
            int painterIndex = 0;
            // A list that StringUtil.isEmpty reports empty falls back to the app-wide nav list in
            // AppState.
            if (StringUtil.isEmpty(siteNavListBeans)) {
                siteNavListBeans = AppState.getInstance().siteNavList;
            }

            for (DataModel.SiteNavListBean navData: siteNavListBeans) {
                Map<String, String> urlComps = linkParser.getRouteParams(activity, navData.nav_link);
                // Entries with no route params are skipped entirely and advance neither counter.
                if (null != urlComps) {
                    String fragmentName = urlComps.get("fragmentName");
                    String ruleurl = urlComps.get("ruleurl");
                    if (navData.haveTabView) {
                        View linearLayout = LayoutInflater.from(activity).inflate(R.layout.activity_root_tab_simple, tabWrapperLinearLayout, false);
                        // index counts every routed entry and becomes the tag onClick reads, while
                        // painterIndex counts only drawn tabs. Routed entries A (tab), B (no tab),
                        // C (tab) give C tag 2 but painter index 1.
                        linearLayout.setTag(index);
                        ViewUtils.setExtraInfo(linearLayout, ruleurl);
                        // Extra info 0 marks links containing "multistore", and 1 marks all
                        // others.
                        if (navData.nav_link.contains("multistore")) {
                            StringUtil.setExtraInfo(linearLayout, 0);
                        }else{
                            StringUtil.setExtraInfo(linearLayout, 1);
                        }
                        linearLayout.setTag(R.id.name, fragmentName);
                        tabWrapperLinearLayout.addView(linearLayout);

                        //通过这里初始化tabdata 用于更新icon状态
                        TabState.setTabDefaultIcon(navData, painterIndex);


                        TabState sampleTabState = null;
                        // tabColor is set only by createWithTabColor, before this call, so only
                        // those tabs get a parsed custom color.
                        if (!StringUtil.isEmpty(tabColor)){
                            sampleTabState = new TabState(activity, linearLayout, navData, null, urlComps, Color.parseColor(tabColor));
                        }else {
                            sampleTabState = new TabState(activity, linearLayout, navData, null, urlComps);
                        }
                        tabStates.put(fragmentName, sampleTabState);

                        //绑定点击事件
                        if (listener == null) {
                            linearLayout.setOnClickListener(this);
                            // The current tab is clicked, its index tag is replaced by its
                            // TabState, and its listener is swapped. A tap then re-clicks that
                            // state instead of reaching onClick, which would cast the tag to int.
                            if (fragmentName.equalsIgnoreCase(this.fragmentName)) {
                                sampleTabState.click();
                                linearLayout.setTag(sampleTabState);
                                linearLayout.setOnClickListener(v -> {
                                    TabState tabState = (TabState) v.getTag();
                                    tabState.click();
                                });
                            }
                        } else {
                            linearLayout.setOnClickListener(listener);
                            // With a caller's listener, a cart tab is flagged and shown unclicked,
                            // unless the active check below clicks it again.
                            if ("CartFragment".equals(fragmentName)) {
                                sampleTabState.setCart(true);
                                sampleTabState.unclick();
                            }
                            //是否需要模拟点击一下
                            boolean active = (navData.active == 1);
                            // Here the tab also needs active == 1, and the route's fragment name
                            // must equal either the activity's simple name or its derived fragment
                            // name; the local fragmentName shadows the field.
                            if ((activityName.equals(fragmentName) || (this.fragmentName.equals(fragmentName))) && active) {
                                sampleTabState.click();
                                linearLayout.setTag(sampleTabState);
                                linearLayout.setOnClickListener(v -> {
                                    TabState tabState = (TabState) v.getTag();
                                    tabState.click();
                                });
                                clickedActivities.add(fragmentName);
                            }
                        }
                        painterIndex++;
                    }
                    index++;
                }
            }
        }
        // Reset after every build, including the RootActivity case.
        RootActivity.selectedTabIndex = -1;
    }


    public static RootTabManager create(Activity activity, View rootView) {
       return RootTabManager.build(activity, rootView, null, null, null);
    }

    public static RootTabManager createWithFragment(Activity activity, View rootView,YSCBaseFragment fragment) {
        return RootTabManager.build(activity, rootView, fragment, null, null);
    }

    public static RootTabManager build(Activity activity, View rootView, YSCBaseFragment fragment, List<DataModel.SiteNavListBean> siteNavListBeans, View.OnClickListener listener) {
        RootTabManager rootTabManager = new RootTabManager();
        rootTabManager.buildTabs(activity, rootView, fragment, siteNavListBeans, listener);
        return rootTabManager;
    }

    public static RootTabManager createForShop(Activity activity, View rootView, String shopId, String storeUrl) {
        RootTabManager rootTabManager = new RootTabManager();
        List<DataModel.SiteNavListBean> defaultList = NavListUtils.buildSiteNavList();
        rootTabManager.buildTabs(activity, rootView, null, defaultList, null);
        rootTabManager.shopId = shopId;
        // storeUrl must be non-null; "s/9/index.html" becomes "s/9", so the shop list API built in
        // onClick becomes "s/9/shop/list.html".
        rootTabManager.storeUrl = storeUrl.replace("/index.html", "");
        rootTabManager.shopMode = true;
        return rootTabManager;
    }

    public static RootTabManager createWithTabColor(Activity activity, View rootView, List<DataModel.SiteNavListBean> siteNavListBeans, String tabColor, View.OnClickListener listener) {
        RootTabManager rootTabManager = new RootTabManager();
        rootTabManager.tabColor = tabColor;
        rootTabManager.buildTabs(activity, rootView, null, siteNavListBeans, listener);
        return rootTabManager;
    }

    public Map<String, TabState> getTabStates() {
        return tabStates;
    }

    @Override
    public void onClick(View v) {
        // Taps that ViewUtils.isFastClick flags are dropped.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // This is the Integer index tag set in buildTabs; tabs whose tag became a TabState have
        // their own listener and never get here.
        int tabNumber = (int) v.getTag();

        //商铺模式下处理
        if (shopMode) {
            // The name tag holds the route's fragment name. The shop list opens directly with the
            // shop id under two keys, and other names go through MultiStoreRootActivity.
            String activityStr = (String) v.getTag(R.id.name);

            if (activityStr.equals("ShopGoodsListActivity")) {
                Intent intent = new Intent(this.activity, ShopGoodsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                bundle.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
                bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                bundle.putString(RequestKey.KEY_API.getValue(), storeUrl + "/shop/list.html");
                intent.putExtras(bundle);
                StringUtil.startActivity(activity, intent);
            } else {
                MultiStoreRootActivity.launch(activity, shopId, storeUrl, activityStr);
            }
            return;
        }
        // With a tab color, the multi-format screen is opened and the tab index is posted as text
        // in an EventBus message; otherwise the index goes through ViewUtils.sendEvent.
        if (!StringUtil.isEmpty(tabColor)){
            ViewUtils.openActivityByName(this.activity, "ShopMultipleFormatsActivity");
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_SHOPFORMATS_TAB_NUMBER.getValue(), ""+tabNumber));
        }else {
            ViewUtils.sendEvent(activity, EventType.EVENT_OPEN_TAB_NUMBER, tabNumber, "");
        }
    }
}

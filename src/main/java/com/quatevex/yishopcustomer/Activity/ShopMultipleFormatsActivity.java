/*
 * Hosts a shop's tabbed page. onCreate takes the shop from ShopInfoHolder and its site_nav list.
 * initTabs rewrites each link to a shop-scoped route, resolves it through UrlRouter2 into a
 * fragment name and an optional rule url, and builds a TabState for each routable entry, adding
 * the plain-route fragments to one container. Tab clicks, event-bus messages and openPage all lead
 * to selectTab, which shows one tab's fragment and hides the rest; showFragment handles pages that
 * are not tabs. Selecting the user tab while logged out stores loginTabIndex and opens login, and
 * onActivityResult finishes the switch. Once routeParams is set, getIntent returns extras built
 * from it instead of the launch intent.
 */
package com.quatevex.yishopcustomer.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.CartFragment;
import com.quatevex.yishopcustomer.Fragment.CommonTemplateFragment;
import com.quatevex.yishopcustomer.Fragment.IndexFragment;
import com.quatevex.yishopcustomer.Fragment.ShopMultipleFormatsFragment;
import com.quatevex.yishopcustomer.Fragment.UserFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ShopInfoHolder;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.UrlRouter;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.TabState;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.UrlPattern;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ShopMultipleFormatsActivity extends YSCBaseActivity implements View.OnClickListener {

    /**
     * Made visible at the end of onCreate, only after the tabs have been built.
     */
    @BindView(R.id.activity_root_contentView)
    ViewGroup mContentView;

    /**
     * Copied from the shop response in onCreate; sent with the standalone cart Activity and with
     * rule-url routing.
     */
    public String shopId;

    /**
     * Holds a full-screen video; while it is visible, handleBack only empties and hides it.
     */
    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;

    /**
     * Hidden and emptied at the start of the tab build, and shown again only when an entry with
     * haveTabView gets an inflated tab.
     */
    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    LinearLayout activity_root_tabWrapperLinearLayout;

    /**
     * Position in tabStates, not in navList, of the first ShopMultipleFormatsFragment tab; stays 0
     * if there is none. It is the first tab selected and the target of back navigation.
     */
    public int shopTabIndex = 0;

    /**
     * onCreate finishes the activity when the holder has no shop.
     */
    public ResponseShopModel shopResponse = null;
    /**
     * Replaced in onCreate by the shop's site_nav and then changed in place by initTabs; tab views
     * store their position in this list.
     */
    public List<DataModel.SiteNavListBean> navList = new ArrayList<>();
    /**
     * One entry per nav item that UrlRouter2 could route, in navList order, so indexes here can
     * differ from navList positions when items are skipped.
     */
    private List<TabState> tabStates;
    /**
     * 登录成功后需要切换到的 tab 下标
     */
    private int loginTabIndex;

    /**
     * No single fragment is supplied here; the tab fragments are created in initTabs.
     */
    @Override
    public CommonFragment createFragment() {
        return null;
    }

    /**
     * Turns each nav link into route params (fragmentName, ruleurl and others) during initTabs.
     */
    UrlRouter2 pageRouter;

    /**
     * Page shown by showFragment outside the tab set; selectTab hides it but does not remove it.
     */
    YSCBaseFragment currentFragment;
    /**
     * Starts empty, so the first showFragment call always creates a fragment.
     */
    String currentFragmentName = "";

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_root;

        super.onCreate(savedInstanceState);
        pageRouter = new UrlRouter2();

        // The tab page runs without an action bar, and the base activity may leave it null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.hide();
        }

        shopResponse = ShopInfoHolder.getInstance().shop;
        // With no shop available, the page closes before any tab or view is set up.
        if (shopResponse == null) {
            finish();
            return;
        }

        shopId = shopResponse.data.shop_id;
        navList = shopResponse.data.site_nav;

        initTabs();
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 构造默认 tab 配置
     */
    public static List<DataModel.SiteNavListBean> buildDefaultNavList(String shopId) {
        // Fixed order: home, category, cart, user. Only the category link carries the shop id,
        // e.g. shop "12" gives "page/shopformats/category/12".
        List<DataModel.SiteNavListBean> navList = new ArrayList<>();

        DataModel.SiteNavListBean homeItem = new DataModel.SiteNavListBean();
        homeItem.nav_name = "首页";
        homeItem.nav_link = "page/shopformats/index";
        homeItem.nav_icon = R.drawable.tab_home_normal;
        homeItem.nav_icon_active = R.drawable.tab_home_selected;
        navList.add(homeItem);

        DataModel.SiteNavListBean categoryItem = new DataModel.SiteNavListBean();
        categoryItem.nav_name = "分类";
        categoryItem.nav_link = "page/shopformats/category/" + shopId;
        categoryItem.nav_icon = R.drawable.tab_category_normal;
        categoryItem.nav_icon_active = R.drawable.tab_category_selected;
        navList.add(categoryItem);

        DataModel.SiteNavListBean cartItem = new DataModel.SiteNavListBean();
        cartItem.nav_name = "购物车";
        cartItem.nav_link = "page/shopformats/cart";
        cartItem.nav_icon = R.drawable.tab_cart_normal;
        cartItem.nav_icon_active = R.drawable.tab_cart_selected;
        navList.add(cartItem);

        DataModel.SiteNavListBean userItem = new DataModel.SiteNavListBean();
        userItem.nav_name = "我的";
        userItem.nav_link = "page/shopformats/user";
        userItem.nav_icon = R.drawable.tab_user_normal;
        userItem.nav_icon_active = R.drawable.tab_user_selected;
        navList.add(userItem);

        return navList;
    }

    /**
     * Rewrites site-wide links to their shop-scoped forms, makes sure a home entry exists, then
     * builds one TabState per routable entry. Any exception is printed and the page closes.
     */
    private void initTabs() {
        // Rebuilt from scratch on each call.
        tabStates = new ArrayList<>();

        try {
            // 导航为空时使用默认 tab
            if (StringUtil.isEmpty(navList)) {
                navList = buildDefaultNavList(shopResponse.data.shop_id);

            } else {
                // 保障首页添加正确的nav_link
                boolean indexExistFlag = false;
                // Links are tested in sequence and rewritten in place. For example, "shop/57" or
                // "/index.html" becomes "page/shopformats/index" and marks the home entry as
                // present. A null nav_link throws here, and the catch closes the page.
                for (DataModel.SiteNavListBean siteNavListBean : navList) {
                    if (siteNavListBean.nav_link.matches("^page/index$|^/index.html$")
                            || siteNavListBean.nav_link.matches(UrlPattern.INDEX_URL_PATTERN)
                            || siteNavListBean.nav_link.matches("^shop/(\\d+)$")) {
                        siteNavListBean.nav_link = "page/shopformats/index";
                        indexExistFlag = true;
                    }

                    // "/shop/list.html" is compared exactly, not as a pattern; category links get
                    // the shop id appended.
                    if (siteNavListBean.nav_link.matches("^page/category$|^/category.html$")
                            || siteNavListBean.nav_link.equals("/shop/list.html")) {
                        siteNavListBean.nav_link = "page/shopformats/category/" + shopResponse.data.shop_id;
                    }

                    if (siteNavListBean.nav_link.matches("^page/cart$|^/cart.html$")) {
                        siteNavListBean.nav_link = "page/shopformats/cart";
                    }

                    if (siteNavListBean.nav_link.matches("^page/user$|^/user.html$")) {
                        siteNavListBean.nav_link = "page/shopformats/user";
                    }
                }
                // When no entry was rewritten to home, a home entry is inserted at position 0 with
                // haveTabView false, so it gets a fragment but no tab button.
                if (!indexExistFlag) {
                    DataModel.SiteNavListBean siteNavListBean = new DataModel.SiteNavListBean();
                    siteNavListBean.nav_name = "首页";
                    siteNavListBean.haveTabView = false;
                    siteNavListBean.nav_link = "page/shopformats/index";
                    siteNavListBean.nav_icon = R.drawable.tab_home_normal;
                    siteNavListBean.nav_icon_active = R.drawable.tab_home_selected;
                    navList.add(0, siteNavListBean);
                }
            }

            if (!StringUtil.isEmpty(navList)) {
                activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);
                activity_root_tabWrapperLinearLayout.removeAllViews();
                /* 为了使用Tab 的 tag， 手动建立一个 tabview 的index 索引*/
                int tabViewIndex = 0;
                // Ensures the first shop-home tab wins if several route to
                // ShopMultipleFormatsFragment.
                boolean shopTabIndexFlag = false;
                for (DataModel.SiteNavListBean siteNavListBean : navList) {
                    // A null map means the link is not routable; the entry is skipped and gets no
                    // TabState.
                    Map<String, String> map = pageRouter.getRouteParams(this, siteNavListBean.nav_link);
                    if (map != null) {
                        String fragmentName = map.get("fragmentName");
                        String ruleurl = map.get("ruleurl");
                        YSCBaseFragment fragment = null;
                        // ruleurl 为空时创建并添加 fragment
                        if (TextUtils.isEmpty(ruleurl)) {
                            // Sets this entry's params and clears the cached intent before the
                            // fragment is created, so getIntent yields these params while the
                            // synchronous commit below attaches it.
                            routeParams = map;
                            routeIntent = null;
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // The class is looked up by simple name in
                            // com.quatevex.yishopcustomer.Fragment. An unknown name, or one without a
                            // public no-arg constructor, throws and ends the build in the catch.
                            // Entries with a non-empty ruleurl get no fragment here, so their
                            // TabState holds null.
                            fragment = (YSCBaseFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + fragmentName).newInstance();
                            transaction.add(R.id.activity_root_fragmentContainer, fragment);
                            commitTransaction(transaction);
                        }

                        View tabView = null;
                        if (siteNavListBean.haveTabView) {
                            activity_root_tabWrapperLinearLayout.setVisibility(View.VISIBLE);
                            tabView = LayoutInflater.from(this)
                                    .inflate(R.layout.activity_root_tab_simple, activity_root_tabWrapperLinearLayout, false);
                            if (!TextUtils.isEmpty(fragmentName)) {
                                tabView.setTag(fragmentName);
                                ViewUtils.setExtraInfo(tabView, ruleurl);
                            } else {
                                tabView.setTag(fragmentName);
                                ViewUtils.setExtraInfo(tabView, ruleurl);
                            }

                            // 将 tabview 对应的 navList 下标保存在 tabview 中
                            StringUtil.setPosition(tabView, navList.indexOf(siteNavListBean));
                            tabView.setOnClickListener(this);
                            activity_root_tabWrapperLinearLayout.addView(tabView);

                            // 设置默认图标
                            TabState.setTabDefaultIcon(siteNavListBean, tabViewIndex);
                            tabViewIndex++;
                        }

                        TabState tabState;
                        if (!StringUtil.isEmpty(shopResponse.data.app_main_color)) {
                            // Color.parseColor throws on a malformed colour string, which ends the
                            // build in the catch and closes the page.
                            tabState = new TabState(this, tabView, siteNavListBean, fragment, map, Color.parseColor(shopResponse.data.app_main_color));
                        } else {
                            tabState = new TabState(this, tabView, siteNavListBean, fragment, map);
                        }

                        // 保存 fragmentName, ruleurl 用于判断是否点击的是同一个
                        // fragment name 可能相同，因此需要加上ruleurl
                        tabState.setFragmentName(fragmentName);
                        // The pair of fragment name and rule url is what findTabIndex later
                        // matches against a clicked tab's tag and extra.
                        tabState.setRuleurl(ruleurl);

                        tabStates.add(tabState);

                        // fragmentName must be non-null here; a route without one throws, and the
                        // page closes.
                        if (fragmentName.equals("ShopMultipleFormatsFragment") && !shopTabIndexFlag) {
                            shopTabIndex = tabStates.size() - 1;
                            shopTabIndexFlag = true;
                        }
                    }
                }
            }

            // Falls back to tab 0 when no shop-home tab was found.
            selectTab(shopTabIndex);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building tabs closes the page.
            finish();
        }
    }

    /** 延迟打开登录页。 */
    private void openLoginDelayed(RequestCode requestCode) {
        // The Handler is created on the calling thread's looper and fires once after 100 ms; the
        // login result comes back to onActivityResult with requestCode's value.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                startTargetActivityForResult(LoginActivity.class, null, requestCode.getValue());
                return false;
            }
        }).sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Out-of-range indexes are ignored, and a rule-url tab is routed instead. Picking
     * the user tab while logged out stores the index and opens login; onActivityResult selects it
     * after a successful login. Otherwise the chosen tab is clicked and every other tab is
     * unclicked.
     */
    private void selectTab(int index) {
        // Indexes come from findTabIndex, event messages and stored fields; any outside tabStates
        // are ignored.
        if (index >= 0 && index < tabStates.size()) {
            actionBar.hide();
            // When handleRuleUrl returns true, no fragments or tab states change here.
            if (!tabStates.get(index).handleRuleUrl()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                YSCBaseFragment tabFragment = tabStates.get(index).getFragment();
                boolean isUserTab = tabFragment instanceof UserFragment;
                // In the logged-out branch the transaction is never committed, so the current tab
                // stays on screen.
                if (isUserTab && !AppState.getInstance().isLoggedIn()) {
                    loginTabIndex = index;
                    openLoginDelayed(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
                } else {
                    setStatusBarViewColor(Color.WHITE);
                    showStatusBarView();

                    // A page opened by showFragment is hidden so the tab's content can show.
                    YSCBaseFragment currentFragment = this.currentFragment;
                    if (currentFragment != null) {
                        transaction.hide(currentFragment);
                    }

                    for (int i = 0; i < tabStates.size(); i++) {
                        YSCBaseFragment fragment = tabStates.get(i).getFragment();
                        if (i == index) {
                            // Rule-url entries have no fragment, so the tab at the chosen index is
                            // neither shown nor marked clicked.
                            if (fragment != null) {
                                transaction.show(fragment);
                                tabStates.get(i).click();
                            }
                        } else {
                            tabStates.get(i).unclick();
                            if (fragment != null) {
                                transaction.hide(fragment);
                            }
                        }
                    }
                    commitTransaction(transaction);
                }

                // fragment 改变后再设置状态栏显隐
                if (tabFragment instanceof ShopMultipleFormatsFragment) {
                    hideStatusBarView();
                } else if (isUserTab && AppState.getInstance().isLoggedIn()) {
                    hideStatusBarView();
                } else if (!isUserTab || AppState.getInstance().isLoggedIn()) {
                    showStatusBarView();
                    setStatusBarViewColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    public boolean commitTransaction(FragmentTransaction fragmentTransaction) {
        // Commits synchronously, so fragments added in initTabs exist before selectTab shows or
        // hides them; state loss after onSaveInstanceState is allowed.
        fragmentTransaction.commitNowAllowingStateLoss();
        return true;
    }

    // 对应的kv参数
    private Map<String, String> routeParams;
    /**
     * Built lazily from routeParams and cached until initTabs clears it for the next entry.
     */
    private Intent routeIntent;

    @Override
    public Intent getIntent() {
        // routeParams is never reset, so after any plain-route tab is built, this always returns
        // the route-based intent.
        if (routeParams != null) {
            if (routeIntent == null) {
                routeIntent = new Intent();
                Iterator iterator = routeParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> next = (Map.Entry<String, String>) iterator.next();
                    routeIntent.putExtra(next.getKey(), next.getValue());
                }
            }
            return routeIntent;
        } else {
            return super.getIntent();
        }
    }

    @Override
    void onShareMenuClick() {
        ((ShopMultipleFormatsFragment) findTabFragment("ShopMultipleFormatsFragment")).shareShop();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped.
        if (ViewUtils.isFastClick()) {
            return;
        }

        // Tag and extra info were set on the tab view in initTabs.
        String fragmentName = (String) view.getTag();
        String ruleurl = ViewUtils.getExtraInfo(view, String.class);

        // 如果定义了页面路由规则，则根据规则重新定向
        if (!StringUtil.isEmpty(ruleurl)) {
            // The position stored on the tab view in initTabs is the entry's position in navList.
            String nav_link = navList.get(StringUtil.getPosition(view)).nav_link;

            String shopId = this.shopId;
            // UrlRouter receives the whole nav list as JSON along with the shop id and colours. If
            // it routes the link, the click ends here; otherwise the tab is selected normally.
            String tabs = JsonUtil.toJson(navList);
            String appMainColor = shopResponse.data.app_main_color;
            String appSecondColor = shopResponse.data.app_second_color;

            if (UrlRouter.routeUrl(this, nav_link, shopId, tabs, appMainColor, appSecondColor)) {
                return;
            }
        }

        // findTabIndex returns 0 when nothing matches, so an unmatched click selects the first
        // tab.
        selectTab(findTabIndex(fragmentName, ruleurl));
    }

    /**
     * Returns the first tab whose state contains fragmentName and whose rule url equals ruleurl,
     * or any rule url when ruleurl is empty. For example, with two tabs of the same fragment and
     * rule urls "a" and "b", ruleurl "b" picks the second. An empty name, no match, or an
     * exception all give 0.
     */
    private int findTabIndex(String fragmentName, String ruleurl) {
        int result = 0;

        if (TextUtils.isEmpty(fragmentName)) {
            return result;
        }

        try {
            // fragment name 可能相同，因此需要加上ruleurl
            for (int index = 0; index < tabStates.size(); index++) {
                if (tabStates.get(index).contains(fragmentName)) {
                    if (TextUtils.isEmpty(ruleurl) || (tabStates.get(index).getRuleurl().equals(ruleurl))) {
                        result = index;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * First tab matching the name, or null when none matches or before tabStates exists.
     */
    private YSCBaseFragment findTabFragment(String fragmentName) {
        YSCBaseFragment fragment = null;
        if (tabStates != null) {
            for (int index = 0; index < tabStates.size(); index++) {
                if (tabStates.get(index).contains(fragmentName)) {
                    fragment = tabStates.get(index).getFragment();
                    break;
                }
            }
        }
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        try {
            // Only the login opened with REQUEST_CODE_LOGIN_FOR_REFRESH is handled. On success it
            // selects loginTabIndex. Every result still reaches super.
            if (RequestCode.fromValue(requestCode) == RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH) {
                if (resultCode == RESULT_OK) {
                    selectTab(loginTabIndex);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to handleBack and is not passed to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 在 onKeyDown 中调用的返回处理：先退出全屏播放，否则回到店铺首页或关闭页面
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void handleBack() {
        // Leaving full-screen video takes priority over any navigation.
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);
            // Android 8.0 上不设置竖屏方向
            if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The index list is redrawn after the video view is removed.
            CommonTemplateFragment fragment = (IndexFragment) findTabFragment("IndexFragment");
            if (fragment != null) {
                fragment.indexAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Back from the selected shop-home tab closes the page; from any other tab it returns to
        // shop home.
        if (tabStates.get(shopTabIndex).isSelected()) {
            finish();
        } else {
            selectTab(shopTabIndex);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of finishing the activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * View of the first CartFragment tab, or null when there is none.
     */
    public View getCartTabView() {
        View view = null;
        for (int index = 0; index < tabStates.size(); index++) {
            if (tabStates.get(index).contains("CartFragment")) {
                view = tabStates.get(index).getHolder().view;
                break;
            }
        }
        return view;
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    /**
     * A new fragment is created only when the name differs from the current page, replacing the
     * previous one; the same name reuses it. Every tab is unclicked and hidden. Unlike
     * commitTransaction, the commit here is asynchronous. Failures are only printed.
     */
    void showFragment(String fragmentName) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!currentFragmentName.equals(fragmentName)) {
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }
                // Looked up by simple name in the Fragment package, as in initTabs.
                currentFragment = (YSCBaseFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + fragmentName).newInstance();
                currentFragmentName = fragmentName;
                transaction.add(R.id.activity_root_fragmentContainer, currentFragment);
            }

            for (int index = 0; index < tabStates.size(); index++) {
                tabStates.get(index).unclick();
                if (tabStates.get(index).getFragment() != null) {
                    transaction.hide(tabStates.get(index).getFragment());
                }
            }

            // The user page hides the status bar; every other page shows it in white.
            if (currentFragment instanceof UserFragment) {
                hideStatusBarView();
            } else {
                showStatusBarView();
                setStatusBarViewColor(Color.WHITE);
            }

            transaction.show(currentFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fragmentName is a fragment simple name. A registered tab is selected. A "CartFragment" without a
     * tab opens the cart as its own Activity with shopId. Any other name goes to showFragment.
     */
    public void openPage(String fragmentName) {
        // An empty name does nothing.
        if (TextUtils.isEmpty(fragmentName)) {
            return;
        }

        // 已注册的 tab 直接切换
        for (int i = 0; i < tabStates.size(); i++) {
            if (tabStates.get(i).contains(fragmentName)) {
                selectTab(i);

                /* 店铺首页则滚动到顶部*/
                if (fragmentName.equals("ShopMultipleFormatsFragment")) {
                    ((ShopMultipleFormatsFragment) tabStates.get(i).getFragment()).scrollToTop();
                }
                return;
            }
        }

        // Without a cart tab, the cart opens as a separate Activity carrying the shop id.
        if (fragmentName.equals("CartFragment")) {
            Map<String, String> params = new HashMap<>();
            params.put(RequestKey.KEY_SHOP_ID.getValue(), shopId);

            Intent intent = CartFragment.createIntent(this);
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
            startActivity(intent);
            return;
        }

        // 其他页面动态加载显示
        showFragment(fragmentName);
    }

    @Subscribe
    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_LOGIN_CANCEL:
                // A cancelled login drops the action queued for after login.
                AppState.getInstance().pendingLoginAction = null;
                break;

            case EVENT_LOGOUT:
                // 取消登录状态
                AppState.getInstance().setLoggedIn(false);
                break;

            case EVENT_LOGIN:
                // The message center opens once after login if a badge was pending, and the flag
                // is then cleared.
                if (AppState.getInstance().showBadge) {
                    startMessageCenter();
                    AppState.getInstance().showBadge = false;
                }

                // 设置登录状态
                AppState.getInstance().setLoggedIn(true);

                // 执行登录后的回调
                if (AppState.getInstance().pendingLoginAction != null) {
                    // The queued action runs once and is then cleared.
                    AppState.getInstance().pendingLoginAction.onAction();
                    AppState.getInstance().pendingLoginAction = null;
                }
                break;

            case EVENT_OPEN_SHOPFORMATS_INDEX:
                openPage("ShopMultipleFormatsFragment");
                break;

            case EVENT_OPEN_SHOPFORMATS_STREET_TAB:
                openPage("ShopStreetFragment");
                break;

            case EVENT_OPEN_SHOPFORMATS_CART:
                openPage("CartFragment");
                break;

            case EVENT_OPEN_SHOPFORMATS_USER:
                if (AppState.getInstance().isLoggedIn()) {
                    openPage("UserFragment");
                } else {
                    // Opens login after storing the user tab as loginTabIndex.
                    loginTabIndex = findTabIndex("UserFragment", null);
                    openLoginDelayed(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
                }
                break;

            case EVENT_REFRESH_SHOPFORMATS_CART:
                // Each tab is asked for its cart tab, and the message carries the new count.
                for (TabState tabState : tabStates) {
                    TabState cartTab = tabState.getCartTab();
                    if (cartTab != null) {
                        cartTab.updateCartNumber(eventMessage.getMessage());
                    }
                }
                break;

            case EVENT_OPEN_SHOPFORMATS_TAB_NUMBER:
                // The message must be a decimal tabStates index; non-numeric text throws
                // NumberFormatException, which is not caught here, while an out-of-range index is
                // ignored by selectTab.
                int tabIndex = Integer.parseInt(eventMessage.getMessage());
                TabState.setState(TabState.STATE_RECOMMEND);
                selectTab(tabIndex);
                break;

            case EVENT_OPEN_SHOPFORMATS_CUSTOM_VIEW:
                // The message is a fragment simple name, opened as a tab or a standalone page.
                String fragmentName = eventMessage.getMessage();
                openPage(fragmentName);
                break;

            default:
                // 执行默认的事件处理
                super.onEvent(eventMessage);
                break;
        }
    }
}

package com.quatevex.yishopcustomer.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.quatevex.yishopcustomer.Fragment.CommonTemplateFragment;
import com.quatevex.yishopcustomer.Fragment.IndexFragment;
import com.quatevex.yishopcustomer.Fragment.UserFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.TabState;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页容器：底部 Tab 来自后台配置的导航（AppState.siteNavList），每个 Tab 的链接由 UrlRouter2
 * 解析成 Fragment 名，按名字创建；其它链接的 Tab 点击时交给路由打开。
 * <p>
 * 启动参数：KEY_PAGE 选中第几个 Tab，KEY_FRAGMENT_NAME 按 Fragment 名选中 Tab，KEY_URL 启动后打开的链接（启动广告）。
 */
public class RootActivity extends YSCBaseActivity {
    /** 最近选中的 Tab 下标，-1 表示没有 */
    public static int selectedTabIndex = -1;

    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    LinearLayout activity_root_tabWrapperLinearLayout;
    @BindView(R.id.activity_root_contentView)
    ViewGroup mContentView;
    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;

    /** 预览页面（RootPreviewActivity）为 false：不打开启动时带来的链接 */
    public boolean showSplash = true;

    private List<TabState> tabs = new ArrayList<>();
    private YSCBaseFragment currentFragment;
    private String currentFragmentName = "";
    private int pendingTabIndex;
    private UrlRouter2 navLinkParser;
    private Map<String, String> navParams;
    private Intent cachedIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_root;
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        navLinkParser = new UrlRouter2();
        buildTabs();
        mContentView.setVisibility(View.VISIBLE);
        openFromIntent(super.getIntent(), true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openFromIntent(intent, false);
    }

    /**
     * 按启动参数选中 Tab，没有参数时首次打开第一个 Tab；再打开启动广告等带来的链接
     */
    private void openFromIntent(Intent intent, boolean first) {
        Bundle bundle = intent.getExtras();
        int page = bundle == null ? -1 : bundle.getInt(RequestKey.KEY_PAGE.getValue(), -1);
        String fragmentName = bundle == null ? null : bundle.getString(RequestKey.KEY_FRAGMENT_NAME.getValue());
        if (page != -1) {
            selectTab(page);
        } else if (!TextUtils.isEmpty(fragmentName)) {
            showTabByName(fragmentName);
        } else if (first) {
            selectTab(firstFragmentTab());
        }
        String url = bundle == null ? null : bundle.getString(RequestKey.KEY_URL.getValue());
        if (showSplash && !TextUtils.isEmpty(url)) {
            navLinkParser.handleUrl(this, url);
        }
    }

    /** 第一个有 Fragment 的 Tab */
    private int firstFragmentTab() {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getFragment() != null) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 按导航列表生成 Tab；已有的同名 Fragment 保留
     */
    private void buildTabs() {
        List<TabState> lastTabs = tabs;
        tabs = new ArrayList<>();
        activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);
        activity_root_tabWrapperLinearLayout.removeAllViews();
        List<DataModel.SiteNavListBean> siteNavList = AppState.getInstance().siteNavList;
        if (StringUtil.isEmpty(siteNavList)) {
            removeDroppedFragments(lastTabs);
            return;
        }
        int tabIndex = 0;
        for (DataModel.SiteNavListBean data : siteNavList) {
            Map<String, String> map = navLinkParser.getRouteParams(this, data.nav_link);
            if (map == null) {
                continue;
            }
            String fragmentName = map.get("fragmentName");
            String ruleurl = map.get("ruleurl");
            YSCBaseFragment fragment = null;
            if (TextUtils.isEmpty(ruleurl)) {
                for (TabState last : lastTabs) {
                    if (last.contains(fragmentName)) {
                        fragment = last.getFragment();
                    }
                }
                if (fragment == null) {
                    fragment = createTabFragment(fragmentName, map);
                }
            }
            View view = null;
            if (data.haveTabView) {
                activity_root_tabWrapperLinearLayout.setVisibility(View.VISIBLE);
                view = LayoutInflater.from(this).inflate(R.layout.activity_root_tab_simple, activity_root_tabWrapperLinearLayout, false);
                view.setTag(fragmentName);
                ViewUtils.setExtraInfo(view, ruleurl);
                view.setOnClickListener(this);
                activity_root_tabWrapperLinearLayout.addView(view);
                TabState.setTabDefaultIcon(data, tabIndex);
                tabIndex++;
            }
            TabState tab = new TabState(this, view, data, fragment, map);
            tab.setFragmentName(fragmentName);
            tab.setRuleurl(ruleurl);
            tabs.add(tab);
        }
        removeDroppedFragments(lastTabs);
    }

    /** 移除不在新导航列表中的旧 Tab Fragment */
    private void removeDroppedFragments(List<TabState> lastTabs) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (TabState last : lastTabs) {
            YSCBaseFragment fragment = last.getFragment();
            if (fragment == null) {
                continue;
            }
            boolean kept = false;
            for (TabState tab : tabs) {
                if (tab.getFragment() == fragment) {
                    kept = true;
                    break;
                }
            }
            if (!kept) {
                transaction.remove(fragment);
            }
        }
        commitTransaction(transaction);
    }

    /**
     * 按名字创建 Tab 的 Fragment（包 com.quatevex.yishopcustomer.Fragment），创建时 getIntent()
     * 返回由导航链接参数组成的 Intent
     */
    private YSCBaseFragment createTabFragment(String fragmentName, Map<String, String> params) {
        try {
            navParams = params;
            cachedIntent = null;
            YSCBaseFragment fragment = (YSCBaseFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + fragmentName).newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_root_fragmentContainer, fragment);
            transaction.hide(fragment);
            commitTransaction(transaction);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            navParams = null;
            cachedIntent = null;
        }
    }

    /**
     * 选中某个 Tab：链接 Tab 交给路由；"我的"未登录时先登录
     *
     * @param index tab index
     */
    private void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        TabState tab = tabs.get(index);
        if (tab.handleRuleUrl()) {
            return;
        }
        YSCBaseFragment newFragment = tab.getFragment();
        if (newFragment == null) {
            if (!TextUtils.isEmpty(tab.getRuleurl())) {
                navLinkParser.handleUrl(this, tab.getRuleurl());
            }
            return;
        }
        if (newFragment instanceof UserFragment && !AppState.getInstance().isLoggedIn()) {
            pendingTabIndex = index;
            openLoginForResult();
            return;
        }
        selectedTabIndex = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        for (int i = 0; i < tabs.size(); i++) {
            YSCBaseFragment fragment = tabs.get(i).getFragment();
            if (i == index) {
                transaction.show(fragment);
                tabs.get(i).click();
            } else {
                tabs.get(i).unclick();
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        commitTransaction(transaction);
        if (newFragment instanceof CommonTemplateFragment || newFragment instanceof UserFragment) {
            hideStatusBarView();
        } else {
            showStatusBarView();
            setStatusBarViewColor(Color.WHITE);
        }
    }

    /**
     * 选中含有这个 Fragment 的第一个 Tab；没有这个 Tab 时单独显示该 Fragment
     */
    void showTabByName(String fragmentName) {
        if (TextUtils.isEmpty(fragmentName)) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).contains(fragmentName)) {
                selectTab(i);
                return;
            }
        }
        showStandaloneFragment(fragmentName);
    }

    /**
     * 在 Tab 之外单独显示一个 Fragment，名字与上一个相同时复用
     */
    void showStandaloneFragment(String fragmentName) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!currentFragmentName.equals(fragmentName)) {
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }
                currentFragment = (YSCBaseFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + fragmentName).newInstance();
                currentFragmentName = fragmentName;
                transaction.add(R.id.activity_root_fragmentContainer, currentFragment);
            }
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).unclick();
                if (tabs.get(i).getFragment() != null) {
                    transaction.hide(tabs.get(i).getFragment());
                }
            }
            transaction.show(currentFragment);
            commitTransaction(transaction);
            showStatusBarView();
            setStatusBarViewColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLoginForResult() {
        new Handler().postDelayed(() -> startTargetActivityForResult(LoginActivity.class, null,
                RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue()), 100);
    }

    public boolean commitTransaction(FragmentTransaction fragmentTransaction) {
        fragmentTransaction.commitNowAllowingStateLoss();
        return true;
    }

    @Override
    public CommonFragment createFragment() {
        return null;
    }

    @Override
    public Intent getIntent() {
        // 创建 Tab 的 Fragment 时，由导航链接参数组成 Intent
        if (navParams != null) {
            if (cachedIntent == null) {
                cachedIntent = new Intent();
                for (Map.Entry<String, String> entry : navParams.entrySet()) {
                    cachedIntent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            return cachedIntent;
        }
        return super.getIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue() && resultCode == RESULT_OK) {
            selectTab(pendingTabIndex);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        String fragmentName = (String) v.getTag();
        String ruleurl = ViewUtils.getExtraInfo(v, String.class);
        for (int i = 0; i < tabs.size(); i++) {
            TabState tab = tabs.get(i);
            if (tab.getHolder() != null && tab.getHolder().view == v
                    || tab.contains(fragmentName) && TextUtils.equals(ruleurl, tab.getRuleurl())) {
                selectTab(i);
                return;
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(EventMessage event) {
        EventType type = EventType.fromValue(event.getType());
        if (type == null) {
            super.onEvent(event);
            return;
        }
        switch (type) {
            case EVENT_OPEN_INDEX:
                showTabByName("IndexFragment");
                break;
            case EVENT_OPEN_CATEGORY_TAB:
                showTabByName("1".equals(AppState.getInstance().categoryStyle) ? "CategoryTwoFragment" : "CategoryFragment");
                break;
            case EVENT_OPEN_CART_TAB:
                showTabByName("CartFragment");
                break;
            case EVENT_OPEN_SHOP_STREET_TAB:
                showTabByName("ShopStreetFragment");
                break;
            case EVENT_OPEN_USER_TAB:
                if (AppState.getInstance().isLoggedIn()) {
                    showTabByName("UserFragment");
                } else {
                    for (int i = 0; i < tabs.size(); i++) {
                        if (tabs.get(i).contains("UserFragment")) {
                            pendingTabIndex = i;
                        }
                    }
                    openLoginForResult();
                }
                break;
            case EVENT_OPEN_CUSTOM_VIEW:
                showTabByName(event.getMessage());
                break;
            case EVENT_OPEN_TAB_NUMBER:
                // 消息是 Tab 下标，或者 Fragment 名
                String message = event.getMessage();
                if (message != null && message.matches("\\d+")) {
                    TabState.setState(TabState.STATE_TOP);
                    selectTab(Integer.parseInt(message));
                } else {
                    showTabByName(message);
                }
                break;
            case EVENT_NOTIFYCHANGE_BOTTOM_MENU:
                buildTabs();
                selectTab(selectedTabIndex == -1 ? firstFragmentTab() : selectedTabIndex);
                break;
            case EVENT_UPDATE_CART_NUMBER:
                for (TabState tab : tabs) {
                    if (tab.getCartTab() != null && tab.getHolder() != null) {
                        tab.updateCartNumber();
                    }
                }
                break;
            case EVENT_LOGIN:
                AppState.getInstance().setLoggedIn(true);
                if (AppState.getInstance().pendingLoginAction != null) {
                    AppState.getInstance().pendingLoginAction.onAction();
                    AppState.getInstance().pendingLoginAction = null;
                }
                break;
            case EVENT_LOGOUT:
                AppState.getInstance().setLoggedIn(false);
                break;
            case EVENT_LOGIN_CANCEL:
                AppState.getInstance().pendingLoginAction = null;
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 全屏视频时先退出全屏，否则关闭
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void handleBackPress() {
        if (fullScreenView.getVisibility() == View.VISIBLE && fullScreenView.getChildCount() > 0) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);
            if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            for (TabState tab : tabs) {
                if (tab.getFragment() instanceof IndexFragment) {
                    ((IndexFragment) tab.getFragment()).indexAdapter.notifyDataSetChanged();
                }
            }
        } else {
            finish();
        }
    }

    /** 购物车 Tab 的视图（加入购物车动画的终点） */
    public View getCartView() {
        for (TabState tab : tabs) {
            if (tab.contains("CartFragment") && tab.getHolder() != null) {
                return tab.getHolder().view;
            }
        }
        return null;
    }

    public ViewGroup getContentView() {
        return mContentView;
    }
}

/*
 * Hosts one store's tab pages. Each entry in a site navigation list becomes a TabState that either
 * owns a fragment added to one shared container or carries a rule URL that the tab handles itself.
 * rebuildTabs creates or reuses the fragments and then picks the starting tab. selectTab shows one
 * tab's fragment and hides the rest, while showStandaloneFragment shows a fragment that has no
 * tab. Opening the user tab while logged out goes to the login screen first, and onActivityResult
 * selects the remembered tab after a successful login. EventBus messages switch tabs, change the
 * store URL, refresh cart counts, rebuild the tabs or close this screen when another store is
 * launched.
 */
package com.quatevex.yishopcustomer.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.quatevex.yishopcustomer.Fragment.MultistoreIndexFragment;
import com.quatevex.yishopcustomer.Fragment.UserFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MultiStoreRootActivity extends YSCBaseActivity {
    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    LinearLayout activity_root_tabWrapperLinearLayout;

    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;
    /**
     * Store address with any "/index.html" removed. launch posts it so that open instances of a
     * different store can finish, and a login event may replace it.
     */
    public String storeUrl;
    public String fragmentName;
    public String shopId;
    public boolean isScan;
    /**
     * Only while this is true does updateTabBarVisibility change the tab bar; it starts false.
     */
    public boolean tabBarManaged = false;
    @BindView(R.id.activity_root_contentView)
    ViewGroup mContentView;
    /**
     * Current tabs in bar order, including entries that have no tab view; replaced on every
     * rebuildTabs.
     */
    private List<TabState> tabs;
    /**
     * Previous tab list, held only while rebuildTabs runs so its fragments can be reused, then set
     * back to null.
     */
    private List<TabState> lastTabs;
    /**
     * -1 means no tab has been requested; rebuildTabs then picks the first MultistoreIndexFragment
     * tab unless a fragment name was given.
     */
    public int selectedTab = -1;  //Tab 下标
    /**
     * Loaded from NavListUtils on the first build and reused by every later rebuild.
     */
    List<DataModel.SiteNavListBean> siteNavList; //Tab 列表
    UrlRouter2 navLinkParser;
    /**
     * Tab to select once a login started by selectTab or by the open-user-tab event succeeds.
     */
    private int pendingTabIndex;
    /**
     * Fragment shown by showStandaloneFragment outside the tabs; selectTab hides it.
     */
    YSCBaseFragment currentFragment;
    /**
     * Only fragments with these names are carried over from the previous tabs on a rebuild. Index
     * 0 is the default tab, and showTabByName scrolls it to the top.
     */
    final String[] fragmentNames = new String[]{"MultistoreIndexFragment",
            "ShopGoodsListActivity", "CartFragment", "UserFragment"};

    /**
     * Route parameters of the fragment most recently created by rebuildTabs; while set, getIntent
     * returns them instead of the launch intent.
     */
    private Map<String, String> navParams;

    /**
     * Intent built from navParams; cleared whenever navParams is replaced so that the next
     * getIntent call rebuilds it.
     */
    private Intent cachedIntent;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_root;
        super.onCreate(savedInstanceState);
        navLinkParser = new UrlRouter2();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // navParams is still null here, so this reads the real launch intent. Without extras there
        // is nothing to show, so the screen closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        shopId = bundle.getString(RequestKey.KEY_SHOP_ID.getValue());
        storeUrl = bundle.getString(RequestKey.KEY_STORE_URL.getValue());
        // For example "shop/12/index.html" becomes "shop/12".
        storeUrl = storeUrl.replace("/index.html", "");
        // Stays -1 when no page index was passed, which lets rebuildTabs choose the default tab.
        selectedTab = bundle.getInt(RequestKey.KEY_PAGE.getValue(), -1);
        fragmentName = bundle.getString(RequestKey.KEY_FRAGMENT_NAME.getValue());
        isScan = bundle.getBoolean("IS_SCAN", false);
        // Tabs are built and the starting tab is selected before the content view is made visible.
        rebuildTabs();
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Tells every MultistoreIndexFragment tab to load the current storeUrl; the login event calls
     * this after changing it.
     */
    private void updateIndexStore() {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getFragment() instanceof MultistoreIndexFragment) {
                ((MultistoreIndexFragment) tabs.get(i).getFragment()).switchStore(storeUrl);
            }
        }
    }

    /**
     * 选中某个tab
     *
     * @param selectedTab tab index
     */
    private void selectTab(int selectedTab) {
        // The index is stored even when it is out of range, so updateTabBarVisibility still sees
        // it.
        this.selectedTab = selectedTab;
        // An out-of-range index, such as -1 after an empty nav list, only updates the tab bar
        // visibility.
        if (selectedTab < 0 || selectedTab >= tabs.size()) {
            updateTabBarVisibility();
            return;
        }
        actionBar.hide();
        // A rule-url tab is routed instead, and only the visibility check at the end runs.
        if (!tabs.get(selectedTab).handleRuleUrl()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            YSCBaseFragment newFragment = tabs.get(selectedTab).getFragment();
            boolean isNewFragmentUser = newFragment instanceof UserFragment;
            // A logged-out user tab commits nothing and leaves the current tab showing; its index
            // is kept for onActivityResult.
            if (isNewFragmentUser && (!AppState.getInstance().isLoggedIn())) {
                pendingTabIndex = selectedTab;
                openLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
            } else {
                setStatusBarViewColor(Color.WHITE);
                showStatusBarView();
                // The standalone fragment, if any, is hidden too, because it is not part of tabs.
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                // Afterwards exactly one tab is clicked and all others are unclicked.
                for (int i = 0; i < tabs.size(); i++) {
                    YSCBaseFragment fragment = tabs.get(i).getFragment();
                    if (i == selectedTab) {
                        // A selected tab without a fragment, such as a rule-url tab, is neither
                        // shown nor clicked here.
                        if (fragment != null) {
                            transaction.show(fragment);
                            tabs.get(i).click();
                        }
                    } else {
                        tabs.get(i).unclick();
                        if (fragment != null) {
                            transaction.hide(fragment);
                        }
                    }
                }
                commitTransaction(transaction);
            }

            // Status bar: hidden for the store index and for the logged-in user page, white for
            // other tabs, and left unchanged while the login screen is pending.
            if (newFragment instanceof MultistoreIndexFragment) {
                hideStatusBarView();
            } else if (isNewFragmentUser && AppState.getInstance().isLoggedIn()) {
                hideStatusBarView();
            } else {
                if (!isNewFragmentUser || AppState.getInstance().isLoggedIn()) {
                    showStatusBarView();
                    setStatusBarViewColor(Color.WHITE);
                }
            }
        }
        // Runs on every path, including rule-url tabs and the login redirect.
        updateTabBarVisibility();
    }

    /**
     * Returns the fragment of the first previous tab whose name matches, or null when no rebuild
     * is in progress.
     */
    private YSCBaseFragment findLastFragment(String fragmentName) {
        if (lastTabs != null) {
            for (int i = 0; i < lastTabs.size(); i++) {
                if (lastTabs.get(i).contains(fragmentName)) {
                    return lastTabs.get(i).getFragment();
                }
            }
        }
        return null;
    }

    /**
     * Picks the first tab matching the name and, when ruleurl is non-empty, that rule URL too. An
     * empty name, no match or an exception while matching all give 0, the first tab.
     */
    private int findTabIndex(String fragmentName, String ruleurl) {
        if (TextUtils.isEmpty(fragmentName)) {
            return 0;
        }
        try {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).contains(fragmentName)) {
                    if (TextUtils.isEmpty(ruleurl) || tabs.get(i).getRuleurl().equals(ruleurl)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * The old list is kept only if it has entries, so its fragments can be reused below.
     */
    private void rebuildTabs() {
        if(!StringUtil.isEmpty(tabs)){
            lastTabs = tabs;
        }
        // dirty marks that a starting tab was already requested by index or by name. When it is
        // false, the first MultistoreIndexFragment tab built becomes the selection.
        boolean dirty = selectedTab != -1 || !StringUtil.isEmpty(fragmentName);
        tabs = new ArrayList<>();
        try {
            if (siteNavList == null) {
                siteNavList = NavListUtils.buildSiteNavList();
            }
            // The bar is hidden and emptied first, and it becomes visible again only when an entry
            // with a tab view is added.
            if (!StringUtil.isEmpty(siteNavList)) {
                activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);
                activity_root_tabWrapperLinearLayout.removeAllViews();
                int tabIndex = 0;
                for (DataModel.SiteNavListBean data : siteNavList) {
                    Map<String, String> map = navLinkParser.getRouteParams(this, data.nav_link);
                    // Nav links that yield no route parameters get no tab.
                    if (map == null) {
                        continue;
                    }
                    String fragmentName = map.get("fragmentName");
                    String ruleurl = map.get("ruleurl");
                    View view;
                    YSCBaseFragment fragment = null;
                    // Routes with a rule URL get no fragment; their tab handles them through
                    // handleRuleUrl.
                    if(TextUtils.isEmpty(ruleurl)){
                        fragment = findCachedFragment(fragmentName);
                        if (fragment == null) {
                            // navParams is set and cachedIntent cleared before the commit, and
                            // commitTransaction commits at once. Any getIntent call made while the
                            // new fragment attaches therefore returns this route's parameters.
                            navParams = map;
                            cachedIntent = null;
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // The class is created by name from the route. An entry whose class
                            // cannot be created is skipped.
                            try {
                                fragment = (YSCBaseFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + fragmentName).newInstance();
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            transaction.add(R.id.activity_root_fragmentContainer, fragment);
                            commitTransaction(transaction);
                        }
                    }
                    if(data.haveTabView) {
                        activity_root_tabWrapperLinearLayout.setVisibility(View.VISIBLE);
                        view = LayoutInflater.from(this).inflate(R.layout.activity_root_tab_simple, activity_root_tabWrapperLinearLayout, false);
                        // The tag and extra info carry the name and rule URL that onClick passes
                        // to findTabIndex.
                        view.setTag(fragmentName);
                        ViewUtils.setExtraInfo(view,ruleurl);
                        view.setOnClickListener(this);
                        activity_root_tabWrapperLinearLayout.addView(view);
                        // Icon slot 2 is never given to a tab: visible tabs get the default icon
                        // indexes 0, 1, 3, 4 and so on.
                        if (tabIndex == 2) { // 跳过下标 2
                            tabIndex++;
                        }
                        TabState.setTabDefaultIcon(data, tabIndex);
                        tabIndex++;
                    }else{
                        view = null;
                    }
                        // Entries without a tab view are still added, so they count toward tab
                        // indexes but not toward icon indexes.
                        TabState tab = new TabState(
                                this,
                                view,
                                data,
                                fragment,
                                map
                        );
                        tab.setFragmentName(fragmentName);
                        tab.setRuleurl(ruleurl);
                        tabs.add(tab);
                        if (this.fragmentNames[0].equals(fragmentName) && !dirty) {
                            selectedTab = tabs.size() - 1;
                            dirty = true;
                        }
                }
            }
            // Old fragments that were not reused are removed before the cache is released.
            if (lastTabs != null) {
                FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
                for (TabState old : lastTabs) {
                    YSCBaseFragment oldFragment = old.getFragment();
                    boolean reused = false;
                    for (TabState tab : tabs) {
                        // Identity comparison: an old fragment counts as reused only if the very
                        // same instance sits in a new tab.
                        if (tab.getFragment() == oldFragment) {
                            reused = true;
                        }
                    }
                    if (oldFragment != null && !reused) {
                        removal.remove(oldFragment);
                    }
                }
                commitTransaction(removal);
            }
            lastTabs = null;
            // Here fragmentName is the field set from the launch extras, not the loop variable.
            if (selectedTab != -1) {
                selectTab(selectedTab);
            } else {
                showTabByName(fragmentName);
            }
        } catch (Exception e) {
            lastTabs = null;
            e.printStackTrace();
        }
    }

    /**
     * Names outside fragmentNames always return null, so their fragments are recreated on every
     * rebuild.
     */
    private YSCBaseFragment findCachedFragment(String fragmentName) {
        for (String name : fragmentNames) {
            if (name.equals(fragmentName)) {
                return findLastFragment(name);
            }
        }
        return null;
    }

    private void openLoginForResult(final RequestCode requestCode) {
        // Login starts after a 100 ms delay and receives the store URL. Its result returns to
        // onActivityResult with the given request code.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                startTargetActivityForResult(LoginActivity.class, bundle, requestCode.getValue());
            }
        }, 100);
    }

    /**
     * 打开这个新的容器
     *
     * @param context      context
     * @param shopId       店铺id
     * @param storeUrl     店铺url
     * @param fragmentName 展示的fragment
     */
    public static void launch(Context context, String shopId, String storeUrl, String fragmentName) {
        // Posted first so that any open instance with a different store URL finishes itself; an
        // instance with the same URL stays open.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_FINISH_MULTISTORE_ROOT.getValue(), storeUrl));
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        // No page index is passed, so the new screen selects its tab by this name.
        bundle.putString(RequestKey.KEY_FRAGMENT_NAME.getValue(), fragmentName);
        Intent intent = new Intent();
        intent.setClass(context, MultiStoreRootActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void updateTabBarVisibility() {
        // While managed, the bar is hidden on tab 0 and shown on any other value, including -1.
        if (!tabBarManaged) {
            return;
        }
        if (selectedTab == 0) {
            activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);
        } else {
            activity_root_tabWrapperLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike updateTabBarVisibility, this hides the bar whatever tabBarManaged is, and it also
     * sets a white status bar.
     */
    public void hideTabBar() {
        showStatusBarView();
        setStatusBarViewColor(Color.WHITE);
        activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean commitTransaction(FragmentTransaction fragmentTransaction) {
        // Commits at once and allows state loss, so each fragment added in rebuildTabs exists
        // before the next entry is processed and before selectTab runs.
        fragmentTransaction.commitNowAllowingStateLoss();
        return true;
    }

    @Override
    public CommonFragment createFragment() {
        // No single content fragment is supplied; the tab fragments come from rebuildTabs instead.
        return null;
    }

    @Override
    public Intent getIntent() {
        // While navParams is set, the launch intent is replaced by one holding the current route's
        // parameters, built once and then cached.
        if (navParams != null) {
            if (cachedIntent == null) {
                Intent intent = new Intent();
                for (Map.Entry<String, String> entry : navParams.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
                cachedIntent = intent;
            }
            return cachedIntent;
        }
        return super.getIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            RequestCode code = RequestCode.fromValue(requestCode);
            // Only a successful login started for this refresh selects the pending tab; every
            // result is still passed to the base class.
            if (code != null && code == RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH) {
                if (resultCode == RESULT_OK) {
                    selectTab(pendingTabIndex);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are ignored.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // The tag and extra info were set on the tab view in rebuildTabs.
        String fragmentName = (String) v.getTag();
        String ruleurl = ViewUtils.getExtraInfo(v,String.class);
        int selectTab = findTabIndex(fragmentName, ruleurl);
        selectTab(selectTab);
    }

    @Override
    @Subscribe
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            case EVENT_LOGIN_CANCEL://pendingLoginAction 取消
                AppState.getInstance().pendingLoginAction = null;
                break;
            case EVENT_LOGOUT:
                AppState.getInstance().setLoggedIn(false);
                break;
            case EVENT_OPEN_MULTISTORE_CART://底部----->购物车
                showTabByName("CartFragment");
                break;
            case EVENT_LOGIN:
                // On login, the message center opens if a badge was flagged, and the stored
                // pending action runs once and is cleared. A non-empty message that differs from
                // storeUrl then switches the index fragments to that store.
                if (AppState.getInstance().showBadge) {
                    startMessageCenter();
                    AppState.getInstance().showBadge = false;
                }
                AppState.getInstance().setLoggedIn(true);
                if (AppState.getInstance().pendingLoginAction != null) {//如果有，则需要回调登录回调
                    AppState.getInstance().pendingLoginAction.onAction();
                    AppState.getInstance().pendingLoginAction = null;
                }
                if(!StringUtil.isEmpty(event.getMessage()) && !storeUrl.equals(event.getMessage())){
                    storeUrl = event.getMessage();
                    updateIndexStore();
                }
                break;
            case EVENT_MULTISTORE_OPEN_USER_TAB: //在多店铺页面打开用户tab
                if (AppState.getInstance().isLoggedIn()) { //已经登录了
                    showTabByName("UserFragment");
                } else {
                    // Remembered for onActivityResult, which selects it after a successful login.
                    pendingTabIndex = findTabIndex("UserFragment", null);
                    openLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
                }
                break;
            case EVENT_OPEN_MULTISTORE_INDEX: //在多店铺页面打开首页tab
                showTabByName("MultistoreIndexFragment");
                break;
            case EVENT_UPDATE_STORE_CART_NUMBER:
                // Every tab that reports a cart tab refreshes that tab's count.
                for (TabState tab : tabs) {
                    TabState cartTab = tab.getCartTab();
                    if (cartTab != null) {
                        cartTab.updateCartNumber();
                    }
                }
                break;
            case EVENT_OPEN_MULTISTORE_CUSTOM_VIEW:
                showTabByName(event.getMessage());
                break;
            case EVENT_OPEN_MULTISTORE_TAB_NUMBER:
                // The message carries the tab index as text; for example "1" selects the second
                // tab.
                int where = Integer.parseInt(event.getMessage());
                TabState.setState(TabState.STATE_RECOMMEND);
                selectTab(where);
                break;
            case EVENT_NOTIFYCHANGE_BOTTOM_MENU:
                // siteNavList is already loaded, so the rebuild reuses it while carrying fragments
                // over.
                rebuildTabs();
                break;
            case EVENT_FINISH_MULTISTORE_ROOT:
                String url = event.getMessage();
                // Closes this instance when launch opens a different store; the same URL keeps it
                // open.
                if (!storeUrl.equals(url)) {
                    finish();
                }
                break;
            case EVENT_OPEN_INDEX:
                finish();
            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always routed to handleBackPress instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Uses the new intent's fragment name; the intent that getIntent returns is not replaced.
        showTabByName(bundle.getString(RequestKey.KEY_FRAGMENT_NAME.getValue()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void handleBackPress() {
        // A visible full-screen view is closed first: its content is removed, portrait is restored
        // on every SDK level except O, the fullscreen flag is cleared and the last IndexFragment
        // tab's adapter is refreshed. Otherwise back closes the screen.
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);
            if (Build.VERSION_CODES.O != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            CommonTemplateFragment indexFragment = null;
            for (TabState tab : tabs) {
                if (tab.getFragment() instanceof IndexFragment) {
                    indexFragment = (IndexFragment) tab.getFragment();
                }
            }
            if (indexFragment != null) {
                indexFragment.indexAdapter.notifyDataSetChanged();
            }
        } else {
            finish();
        }
    }

    public View getCartView() {
        // Returns the view of the first tab containing CartFragment, or null.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).contains("CartFragment")) {
                return tabs.get(i).getHolder().view;
            }
        }
        return null;
    }

    public ViewGroup getContentView() {
        return mContentView;
    }

    void showStandaloneFragment(String fragmentName) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A new fragment is created only when the name changes, and the previous standalone
            // fragment is removed. Showing the same name again reuses the current instance.
            if (!currentFragmentName.equals(fragmentName)) {
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }
                currentFragment = (YSCBaseFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + fragmentName).newInstance();
                currentFragmentName = fragmentName;
                transaction.add(R.id.activity_root_fragmentContainer, currentFragment);
            }
            // Every tab is unclicked and its fragment hidden, so only the standalone fragment
            // shows.
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).unclick();
                if (tabs.get(i).getFragment() != null) {
                    transaction.hide(tabs.get(i).getFragment());
                }
            }
            if (currentFragment instanceof UserFragment) {
                hideStatusBarView();
            } else {
                showStatusBarView();
                setStatusBarViewColor(Color.WHITE);
            }
            transaction.show(currentFragment);
            // Unlike commitTransaction, this commit is queued rather than run at once. A failure
            // such as an unknown class name is logged, and nothing is committed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Name of the fragment held in currentFragment; empty until showStandaloneFragment first
     * creates one.
     */
    String currentFragmentName = "";

    void showTabByName(String fragmentName) {
        // Empty names are ignored. The first tab containing the name is selected, and a name with
        // no tab is shown as a standalone fragment.
        if (TextUtils.isEmpty(fragmentName)) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).contains(fragmentName)) {
                selectTab(i);
                // The store index also scrolls to the top when it is selected by name.
                if(fragmentName.equals(fragmentNames[0])){
                    ((MultistoreIndexFragment)tabs.get(i).getFragment()).scrollToTop();
                }
                return;
            }
        }
        showStandaloneFragment(fragmentName);
    }
}

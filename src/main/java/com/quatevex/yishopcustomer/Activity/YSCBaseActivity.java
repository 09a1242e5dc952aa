/*
 * Base class for the app's activities. In onCreate it adapts display density, records the concrete
 * class name, and checks that name against exclusion lists to decide swipe-back and status-bar
 * tinting. It can send a login-required screen to LoginActivity and send a cold start to
 * SplashActivity, and it installs one HTTP listener that feeds the onRequest* hooks. The menu
 * methods navigate either through RootActivity plus an EventBus event or through the configured
 * homeLink via UrlRouter2. onStart and onStop share a static started-activity count in AppState
 * that decides when a pending restart exits the process.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;
import com.jude.swipbackhelper.SwipeListener;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Application.CommonApplication;
import com.quatevex.yishopcustomer.Fragment.CartFragment;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Fragment.UserAgreementFragment;
import com.quatevex.yishopcustomer.Fragment.ViewOriginalImageFragment;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DisplayScaleUtils;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.HomeMenuPopupWindow;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhongcizx.www.R;

import app.base.BaseActivity;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 的公共父类，负责处理一些公共操作
 */
public abstract class YSCBaseActivity extends BaseActivity {
    /**
     * Assigned to this activity in onCreate and null before that.
     */
    protected Context context;

    /**
     * Filled by YSCBaseActivity_ViewBinding. It stays null when the layout has no statusBarView,
     * which is why every status-bar method checks it first.
     */
    @BindView(R.id.statusBarView)
    public View statusBarView;

    /**
     * Created in onCreate and replaced by each applyStatusBarColor call; the status-bar methods
     * reuse whichever instance is current.
     */
    public ImmersionBar immersionBar;

    /**
     * Built lazily by initPopupMenu; only activities whose options menu was inflated have one.
     */
    public HomeMenuPopupWindow moreMenu;

    /**
     * Read in onCreateOptionsMenu; when true, a menu is inflated and the popup is built.
     */
    protected boolean menuEnabled = false;
    protected int menuResId = R.menu.activity_base;
    /**
     * Read during this class's onCreate after super.onCreate, so a subclass must set it earlier,
     * for example in a field initializer.
     */
    protected boolean requireLogin = false;

    /**
     * Any value above 0 switches the inflated menu to activity_base_custem and lets showMoreButton
     * suppress the menu. The value is also passed to the popup when it is first built.
     */
    public int menuMode = 1;

    /**
     * Replaced in onCreate by the concrete simple class name before the exclusion lists are
     * checked.
     */
    String activityName = "YSCBaseActivity";
    /**
     * Computed once in onCreate and then used to pair SwipeBackHelper onCreate, onPostCreate and
     * onDestroy and to choose the exit animation. Changing it later would break that pairing.
     */
    private boolean swipeBackEnabled = true;

    /** 是否是全屏显示的 Activity */
    public boolean isFullScreenWindow = false;

    /** 是否有过渡动画 */
    public boolean hasCustomTransition = false;

    /**
     * Matched against the exact simple class name, so renaming a listed activity silently
     * re-enables swipe-back for it.
     */
    private final String[] swipeBackExcludedActivities = {
            "RootActivity",
            "ShopCloseActivity",
            "ShareActivity",
            "GuideActivity",
            "TencentShareActivity",
            "WeiXinShareActivity",
            "WeiBoShareActivity",
            "TencentQzoneShareActivity",
            "FilterActivity",
            "LivePlayerActivity",
            "MallStatusActivity"
    };

    /**
     * Activities whose simple name is listed here skip the white status-bar tint that onCreate
     * applies.
     */
    private final String[] statusBarExcludedActivities = {
            "MessageDetailActivity",
            "GuideActivity",
            "CartEditNumberActivity",
            "MallStatusActivity"
    };

    /**
     * 界面未关闭时才刷新对话框
     */
    @Override
    protected void updateProgressDialog() {
        // Skips the dialog refresh once the activity is finishing or destroyed; request callbacks
        // can still arrive at that point.
        if (!isFinishing() && !isDestroyed()) {
            super.updateProgressDialog();
        }
    }

    /**
     * 设置 HTTP 缓存模式
     */
    public void sendRequestWithCache(HttpRequest request, CacheMode cacheMode) {
        request.setCacheMode(cacheMode);
        // Calls super.sendRequest directly; going through this class's sendRequest override would
        // route back into this method and recurse.
        super.sendRequest(request);
    }

    /**
     * 初始化弹出菜单的方法
     */
    public void initPopupMenu() {
        // The window is built only once, so a later change to menuMode has no effect on an
        // existing popup.
        if (moreMenu == null) {
            moreMenu = new HomeMenuPopupWindow(this, menuMode, v -> {
                switch (v.getId()) {
                    case R.id.activity_base_blank:
                        moreMenu.dismiss();
                        break;

                    case R.id.activity_base_homeMenu:
                        openIndexTab();
                        break;

                    case R.id.activity_base_categoryMenu:
                        openShopList();
                        break;

                    case R.id.action_my_following:
                        onFollowingMenuClick();
                        break;

                    case R.id.activity_base_cartMenu:
                        openCartTab();
                        break;

                    case R.id.activity_base_userMenu:
                        openUserTab();
                        break;

                    case R.id.activity_base_share:
                        onShareMenuClick();
                        break;

                    case R.id.activity_base_searchMenu:
                        openSearch();
                        break;

                    case R.id.activity_base_messageMenu:
                        startMessageCenter();
                        break;
                }
                // Runs after every click, including ids not listed in the switch, so the popup
                // always closes after a selection.
                moreMenu.dismiss();
            });
        }
    }

    /**
     * 分享菜单点击，由子类覆写
     */
    void onShareMenuClick() {

    }

    /**
     * 覆写此方法，可以使某个 Activity 自动显示菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // With showMoreButton false and the default menuMode of 1, no menu is inflated at all.
        if (!AppState.getInstance().showMoreButton && menuMode > 0) {
            return super.onCreateOptionsMenu(menu);
        }

        // With menuMode 0, menuResId keeps its default or whatever a subclass assigned.
        if (menuEnabled) {
            if (menuMode > 0) {
                menuResId = R.menu.activity_base_custem;
            }
            getMenuInflater().inflate(menuResId, menu);
            // The popup is built here so that onOptionsItemSelected has a window to toggle.
            initPopupMenu();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 去购物车页面
     */
    public void openCartTab() {
        /**
         * 1.开启 RootActivity
         * 2.传递参数给 RootActivity
         */
        int cartIndex = findCartTabIndex();

        // Example: if siteNavList links are [home, category, page/cart], cartIndex is 2, and that
        // value is passed to RootActivity as KEY_PAGE.
        if (cartIndex != -1) {  //找到购物车 Tab
            if (!StringUtil.isEmpty(AppState.getInstance().homeLink)) {
                Bundle bundle = new Bundle();
                bundle.putInt(RequestKey.KEY_PAGE.getValue(), cartIndex);

                // RootActivity is started with the tab index, then the event is posted so that a
                // RootActivity instance which is already running also switches to the cart.
                startTargetActivity(RootActivity.class, bundle);

                EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_CART_TAB.getValue()));
            } else {
                // This branch runs only when homeLink is empty, so startActivityAfterCheck here
                // simply starts RootActivity without extras.
                startActivityAfterCheck(RootActivity.class);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_CART_TAB.getValue()));
            }
        } else {  //没有找到购物车，跳购物车
            // When the bottom navigation has no cart tab, the cart opens as its own screen
            // instead.
            startActivity(CartFragment.createIntent(this));
        }
    }

    /**
     * 查找“购物车”Tab
     */
    public int findCartTabIndex() {
        // A linear scan where the first matching link wins; an empty list yields -1.
        for (int i = 0; i < AppState.getInstance().siteNavList.size(); i++) {
            if ("page/cart".equals(AppState.getInstance().siteNavList.get(i).nav_link)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 去分类页面
     */
    protected void openShopList() {
        if (!StringUtil.isEmpty(AppState.getInstance().homeLink)) {
            Bundle bundle = new Bundle();
            // A categoryStyle of "1" selects CategoryTwoFragment; any other value, including null,
            // selects CategoryFragment.
            bundle.putString(RequestKey.KEY_FRAGMENT_NAME.getValue(), "1".equals(AppState.getInstance().categoryStyle) ? "CategoryTwoFragment" : "CategoryFragment");

            startTargetActivity(RootActivity.class, bundle);

            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_CATEGORY_TAB.getValue()));
        } else {
            startActivityAfterCheck(RootActivity.class);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_CATEGORY_TAB.getValue()));
        }
    }

    //我的关注
    void onFollowingMenuClick() {

    }

    /**
     * 点击信息中心
     */
    protected void startMessageCenter() {
        startActivity(MessageCenterFragment.createIntent(this));
    }

    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void attachBaseContext(Context context) {
        if (!StringUtil.isEmpty("")) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
        } else {
            super.attachBaseContext(context);
        }
    }

    /**
     * Depends on activityName, so the result is meaningful only after onCreate has assigned the
     * concrete class name.
     */
    protected boolean shouldEnableSwipeBack() {
        // 根据activity属性是否支持侧滑
        if (isFullScreenWindow) {
            return false;
        }

        for (String activity : swipeBackExcludedActivities) {
            if (activity.equals(activityName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for full-screen windows and for activities in statusBarExcludedActivities.
     */
    protected boolean canUseStatusBarTint() {
        if (isFullScreenWindow) {
            return false;
        }

        for (String activity : statusBarExcludedActivities) {
            if (activity.equals(activityName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 启动一个目标 Activity，首页配置了链接时改为跳转该链接
     */
    public void startActivityAfterCheck(Class<?> targetActivityClass) {
        //跳转后台配置首页
        if (!StringUtil.isEmpty(AppState.getInstance().homeLink) && targetActivityClass.getSimpleName().equals("RootActivity")) {
            // The redirect applies only when the target's simple name is RootActivity.
            // SearchActivity, LoginActivity and SplashActivity are always started directly.
            UrlRouter2 urlRouter = new UrlRouter2();
            urlRouter.handleUrl(YSCBaseActivity.this, AppState.getInstance().homeLink);
        } else {
            startTargetActivity(targetActivityClass, null);
        }
    }

    /**
     * 启动一个目标 Activity
     */
    protected void startTargetActivity(Class<?> targetActivityClass, Bundle bundle) {
        Intent intent = new Intent(this, targetActivityClass);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 进入首页（菜单项）
     */
    public void openIndexTab() {
        //跳转后台配置首页
        if (!StringUtil.isEmpty(AppState.getInstance().homeLink)) {
            UrlRouter2 urlRouter = new UrlRouter2();
            urlRouter.handleUrl(YSCBaseActivity.this, AppState.getInstance().homeLink);
            // The current screen finishes only in the homeLink branch; the else branch leaves it
            // on the back stack.
            finish();
        } else {
            startActivityAfterCheck(RootActivity.class);
            //需要刷新首页
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_INDEX.getValue()));
        }
    }

    /**
     * 进入用户中心（菜单项）
     */
    public void openUserTab() {
        //跳转后台配置首页
        if (!StringUtil.isEmpty(AppState.getInstance().homeLink)) {
            // The login check happens only when a homeLink is configured; without one, the user
            // tab opens regardless of login state.
            if (!AppState.getInstance().isLoggedIn()) {
                startActivityAfterCheck(LoginActivity.class);
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserFragment");
            startTargetActivity(RootActivity.class, bundle);

            //通知底部导航变化
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_USER_TAB.getValue()));
        } else {
            startActivityAfterCheck(RootActivity.class);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_USER_TAB.getValue()));
        }
    }

    /**
     * 覆写 finish 方法，处理自定义动画的问题
     */
    @Override
    public void finish() {
        // Either flag applies the same slide-out-right exit animation after finishing.
        super.finish();
        if (swipeBackEnabled) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        if (hasCustomTransition) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    protected void openSearch() {
        startActivityAfterCheck(SearchActivity.class);
    }

    /**
     * Replaces the immersionBar field. Only an exact Color.WHITE gets dark navigation icons, so
     * 0xFFFEFEFE gets light ones.
     */
    public void applyStatusBarColor(int color) {
        immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarColorInt(color);

        if (color == Color.WHITE) {
            immersionBar.navigationBarDarkIcon(true);
        } else {
            immersionBar.navigationBarDarkIcon(false);
        }

        immersionBar.init();
    }

    /**
     * Sets the background even when immersionBar is null; only the font adjustment is skipped.
     * White gets dark status-bar text, and any other color gets light text.
     */
    public void setStatusBarViewColor(int color) {
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);

            if (ViewUtils.isNull(immersionBar)) return;

            if (color == Color.WHITE) {
                immersionBar.statusBarDarkFont(true, 0.3f);
                immersionBar.init();
            } else {
                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
            }
        }
    }

    /**
     * 隐藏占位View
     */
    public void hideStatusBarView() {
        // Acts only when the view actually changes to GONE, resetting the status-bar font to
        // light.
        if (statusBarView != null && statusBarView.getVisibility() != View.GONE) {
            statusBarView.setVisibility(View.GONE);
            if (!ViewUtils.isNull(immersionBar)) {
                immersionBar.statusBarDarkFont(false);
                immersionBar.init();
            }
        }
    }

    /**
     * 显示占位view
     */
    public void showStatusBarView() {
        if (statusBarView != null && statusBarView.getVisibility() != View.VISIBLE) {
            statusBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 启动一个目标 Activity
     */
    public void startTargetActivityForResult(Class<?> targetActivityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, targetActivityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示提示信息
     */
    void showToast(int resId) {
        // Shows the string resource through ToastUtils.
        ToastUtils.showToastResource(resId);
    }

    /**
     * Null or empty messages are dropped without showing a toast.
     */
    void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToastText(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Density is adapted before super.onCreate so the adjusted values are already in place
        // when the base class's onCreate runs.
        DisplayScaleUtils.adaptDensity(YSCBaseActivity.this, CommonApplication.instance);

        super.onCreate(savedInstanceState);

        // Must come before shouldEnableSwipeBack and canUseStatusBarTint, which compare this name
        // against the exclusion lists.
        activityName = this.getClass().getSimpleName();
        Log.e("onCreate", activityName);

        context = YSCBaseActivity.this;

        // A custom transition forces full-screen mode, which turns off both swipe-back and
        // status-bar tinting below.
        if (hasCustomTransition) {
            isFullScreenWindow = true;
        }

        swipeBackEnabled = shouldEnableSwipeBack();

        // Swipe-back is also disabled whenever the hosted fragment is a ViewOriginalImageFragment,
        // regardless of the exclusion list.
        if (fragment instanceof ViewOriginalImageFragment) {
            swipeBackEnabled = false;
        }

        if (swipeBackEnabled) {
            // SwipeBackHelper.onCreate has to run before getCurrentPage so that a page exists to
            // configure.
            SwipeBackHelper.onCreate(this);
            SwipeBackPage swipeBackPage = SwipeBackHelper.getCurrentPage(this);
            swipeBackPage.setSwipeEdge(100);
            swipeBackPage.setSwipeEdgePercent(0.1f);
            swipeBackPage.setSwipeSensitivity(0.5f);
            swipeBackPage.setScrimColor(Color.TRANSPARENT);
            swipeBackPage.setClosePercent(0.8f);
            swipeBackPage.setSwipeRelateEnable(true);
            swipeBackPage.setSwipeRelateOffset(300);
            swipeBackPage.setDisallowInterceptTouchEvent(false);

            //添加滑动时候的监听
            swipeBackPage.addListener(new SwipeListener() {
                @Override
                public void onScroll(float percent, int px) {
                }

                @Override
                public void onEdgeTouch() {
                }

                @Override
                public void onScrollToClose() {
                }
            });
            // The enter animation is applied only for swipe-back screens; the exit counterpart is
            // in finish().
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        //判断是否需要验证登录状态
        if (requireLogin) {
            // Reuses the launching intent, so its extras reach LoginActivity along with this
            // class's full name under "activityName". The early return skips the listener and
            // status-bar setup.
            if (!AppState.getInstance().isLoggedIn()) {
                Intent intent = getIntent();
                intent.setClass(YSCBaseActivity.this, LoginActivity.class);
                intent.putExtra("activityName", YSCBaseActivity.this.getClass().getName());
                startActivityForResult(intent, 0);
                finish();
                return;
            }
        }

        //集中处理 HTTP 请求的回调逻辑
        listener = new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
                updateProgressDialog();
                YSCBaseActivity.this.onRequestStarted(what);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A body that fastjson cannot parse as a JSON object, such as an HTML error page,
                // is reported through onRequestFailed with the raw text instead of
                // onRequestSucceed.
                String responseContent = response.get();
                try {
                    JSON.parseObject(responseContent);
                    YSCBaseActivity.this.onRequestSucceed(what, responseContent);
                } catch (JSONException e) {
                    YSCBaseActivity.this.onRequestFailed(what, responseContent);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                YSCBaseActivity.this.onRequestFailed(what, response.get());
            }

            @Override
            public void onFinish(int what) {
                // Boxing with Integer.valueOf selects remove(Object), so the entry equal to what
                // is removed rather than, for a List, the element at index what.
                requests.remove(Integer.valueOf(what));
                // Runs after the removal, so the dialog update sees one fewer pending request.
                updateProgressDialog();
                YSCBaseActivity.this.onRequestFinished(what);
            }
        };

        // Unless appInfoLoaded is set or the page is the user agreement, the app restarts from
        // SplashActivity and this activity finishes.
        if (AppState.getInstance().appInfoLoaded || this.fragment instanceof UserAgreementFragment) {
        } else {
            //重新启动程序，并启动启动页
            startActivityAfterCheck(SplashActivity.class);
            finish();
        }

        //设置状态栏默认颜色
        immersionBar = ImmersionBar.with(this);
        // Default is a white navigation bar with dark icons; applyStatusBarColor can change this
        // later.
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();

        if (canUseStatusBarTint()) {
            if (statusBarView != null) {
                // Paints the placeholder white with dark text, then attaches it to immersionBar as
                // the status-bar view.
                YSCBaseActivity.this.setStatusBarViewColor(Color.WHITE);
                immersionBar
                        .statusBarView(statusBarView);
                immersionBar.init();
            }
        }

        if (isFullScreenWindow) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // Full-screen windows are stretched to MATCH_PARENT in both dimensions.
            Window window = this.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes(); // 获取窗口当前的参数值
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.activity_base_moreMenu) {
            // This item exists only when onCreateOptionsMenu inflated a menu, and that same path
            // builds moreMenu.
            moreMenu.toggle(getWindow().getDecorView());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Completes the SwipeBackHelper lifecycle started in onCreate; it is called only under the
        // same flag.
        if (swipeBackEnabled) SwipeBackHelper.onPostCreate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A static count shared by every subclass. Example: A starts (1), B starts (2), A stops
        // (1), B stops (0).
        AppState.startedActivityCount++;

    }

    @Override
    public void onStop() {
        super.onStop();
        AppState.startedActivityCount--;
        // When the count reaches 0 and KEY_NEED_RESTART is set, the flag is cleared before
        // System.exit so the next launch does not exit again.
        if (AppState.startedActivityCount <= 0 &&
                StringUtil.getBoolean(YSCBaseActivity.this.getApplicationContext(), RequestKey.KEY_NEED_RESTART.getValue())) {
            StringUtil.putBoolean(YSCBaseActivity.this.getApplicationContext(), RequestKey.KEY_NEED_RESTART.getValue(), false);
            System.exit(0);
        }
    }

    /**
     * 重写该方法，支持 HTTP 缓存
     */
    @Override
    public void sendRequest(HttpRequest request) {
        // Every request from a subclass tries the network first and reads the NoHttp cache only if
        // the network request fails.
        sendRequestWithCache(request, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (swipeBackEnabled) {
            // Matches the SwipeBackHelper.onCreate call made under the same flag.
            SwipeBackHelper.onDestroy(this);
        }
    }

    @Override
    protected CommonFragment createFragment() {
        // The default creates no fragment; subclasses such as CommonPayActivity override it.
        return null;
    }
}

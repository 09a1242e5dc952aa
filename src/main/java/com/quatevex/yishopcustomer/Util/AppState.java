/*
 * Holds process-wide app settings and session state in a lazily created singleton: values from the
 * server's app info and login replies, theme colours, navigation lists, and cart and message
 * counters. Counter changes go through static methods that store the new value on the singleton
 * and then post an EventMessage on the default EventBus, so subscribers use the text the event
 * carries. buildNavList turns the server's site navigation into the list of entries the app shows,
 * filling in defaults where needed. applyThemeColors copies the chosen colours into both this
 * object and ThemeColors. Most fields are public and are written directly by other classes.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.quatevex.yishopcustomer.Activity.ResultActivity;
import com.quatevex.yishopcustomer.Application.CommonApplication;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.callback.ActionCallback;
import com.quatevex.yishopcustomer.constants.EventType;

import app.resources.base.EventMessage;
import app.theme.ThemeColors;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppState {

    /**
     * Created on the first getInstance call; the constructor is private, so all access goes
     * through that method.
     */
    private static AppState instance;

    public static String packageName;

    public String imageHost;

    public String siteRegionCode;
    public Context context;

    public static int startedActivityCount;

    public String userName;
    public String mallQq;
    /**
     * Private so that every change goes through postCartCount or postCartCountAndText, which post
     * the update event; it is 0 until the first update.
     */
    private int cartCount = 0;
    /**
     * Changed only through postStoreCartCount, which posts an event on every call.
     */
    private int storeCartCount = 0;
    public boolean accountLoginChosen;
    /**
     * The code of the last WeChat authorization, set by WXEntryActivity; LoginActivity trades it for
     * an access token.
     */
    public String wechatAuthCode;
    /**
     * Whether passwords are sent through ViewUtils.encrypt; off unless set.
     */
    public boolean encryptPassword;
    /**
     * The logged-in user's contacts and the user center's switches, kept by UserFragment from the
     * user center reply; the flags are 1 when the user has free-buy / reach-buy orders or the scan
     * code is on.
     */
    public String email;
    public String mobile;
    public String headImg;
    /**
     * 在线客服（yikf）地址，来自 app info 和登录
     */
    public String customerServiceUrl;
    public String openSignIn;
    public String capitalAccountEnable;
    public int freebuyOrderFlag;
    public int reachbuyOrderFlag;
    public int scanCodeFlag;
    /**
     * The API version label the about page shows.
     */
    public String apiVersionLabel;

    public int themeIndex;
    public String openQqLogin;
    public boolean showBadge = false;
    public String shopTitle;
    public int pageSize;
    public String integralName;
    public String defaultAvatar;

    public String defaultCategory;

    /**
     * Replaced with a new list each time buildNavList runs; null until then.
     */
    public List<DataModel.SiteNavListBean> siteNavList;

    public List<DataModel.GoodsNavListBean> goodsNavList;

    public int ucCapitalAccountEnable;


    public String loginHint;

    /**
     * Activity class opened for result pages; defaults to ResultActivity, and assigning another
     * class changes the target.
     */
    public Class resultActivity = ResultActivity.class;

    /**
     * Changed only through updateUnreadMessageCount, which ignores repeated values.
     */
    private int unreadMessageCount = 0;
    public Drawable navIcon;

    public Drawable cartIcon;

    /**
     * Creates the singleton on first use and binds it to CommonApplication.instance; later calls
     * return the same object, so context is captured only once.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
            instance.context = CommonApplication.instance;
        }
        return instance;
    }

    /**
     * Adds a delta to the current cart count and posts the sum. For example, a count of 3 with a
     * delta of 2 posts 5, and a negative delta lowers the count. A delta of 0 posts nothing,
     * because postCartCount skips unchanged values.
     */
    public static void addCartCount(int count, Object goods) {
        AppState.postCartCount(AppState.getCartCount() + count, goods);
    }

    /**
     * Unlike postCartCount, this stores and posts even when the number is unchanged, so
     * subscribers can receive repeated store-cart events; the event text is the capped form from
     * getStoreCartCountText.
     */
    public static void postStoreCartCount(int number, Object goods) {
        AppState.getInstance().storeCartCount = number;
        EventMessage message = new EventMessage.Builder(EventType.EVENT_UPDATE_STORE_CART_NUMBER.getValue()).setText(AppState.getStoreCartCountText()).setData(goods).build();
        EventBus.getDefault().post(message);
    }

    public static void postStoreCartCountText(String number, Object goods) {
        // Integer.valueOf throws NumberFormatException for non-numeric text, and the exception is
        // not caught here; the same holds for addCartCountText and addStoreCartCountText.
        int numberInt = Integer.valueOf(number);
        AppState.postStoreCartCount(numberInt, goods);
    }

    public static void addCartCountText(String text, Object goods) {
        int count = Integer.valueOf(text);
        AppState.addCartCount(count, goods);
    }

    public static void addStoreCartCount(int count, Object goods) {
        AppState.postStoreCartCount(AppState.getStoreCartCount() + count, goods);
    }

    public static void addStoreCartCountText(String text, Object goods) {
        int count = Integer.valueOf(text);
        AppState.addStoreCartCount(count, goods);
    }

    public static int getCartCount() {
        return AppState.getInstance().cartCount;
    }

    /**
     * Caps the badge text at "99+": 150 gives "99+", 99 gives "99", and 0 gives "0".
     */
    public static String getCartCountText() {
        if (AppState.getInstance().cartCount > 99) {
            return "99+";
        }
        return String.valueOf(AppState.getInstance().cartCount);
    }

    public static int getStoreCartCount() {
        return AppState.getInstance().storeCartCount;
    }

    public static String getStoreCartCountText() {
        if (AppState.getInstance().storeCartCount > 99) {
            return "99+";
        }
        return String.valueOf(AppState.getInstance().storeCartCount);
    }

    public static void postCartCount(int number, Object goods) {

        // Returning early on an unchanged number means subscribers are not asked to redraw the
        // badge for an identical update.
        if (AppState.getInstance().cartCount == number) {
            return;
        }
        AppState.getInstance().cartCount = number;
        EventMessage message = new EventMessage.Builder(EventType.EVENT_UPDATE_CART_NUMBER.getValue()).setText(AppState.getCartCountText()).setData(goods).build();
        EventBus.getDefault().post(message);
    }

    public static void postCartCountText(String number, Object goods) {
        // Unlike the other text variants, this one catches a non-numeric string and logs it,
        // leaving the count unchanged.
        try {
            int numberInt = Integer.valueOf(number);
            AppState.postCartCount(numberInt, goods);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新主页购物车显示角标
     * 并且修改AppState的购物车count
     */
    public static void postCartCountAndText(String number, String content, Object goods) {
        //设置count数字
        if (AppState.getInstance().cartCount == Integer.valueOf(number)) {
            return;
        }
        // The caller supplies the badge text in content, so it is posted as given, without the 99+
        // cap. A non-numeric number throws NumberFormatException out of this method before any
        // state changes.
        AppState.getInstance().cartCount = Integer.valueOf(number);
        EventMessage message = new EventMessage.Builder(EventType.EVENT_UPDATE_CART_NUMBER.getValue()).setText(content).setData(goods).build();
        EventBus.getDefault().post(message);
    }

    /**
     * True when any entry links exactly to "page/index". A custom homeLink is not checked, so an
     * entry that uses it does not count as a home link.
     */
    private boolean hasHomeNavLink(List<DataModel.SiteNavListBean> siteNavList) {
        if (StringUtil.isEmpty(siteNavList)) {
            return false;
        }
        for (DataModel.SiteNavListBean item : siteNavList) {
            if (!TextUtils.isEmpty(item.nav_link) && "page/index".equals(item.nav_link)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats the list as empty when StringUtil.isEmpty says so, or when every entry has an empty
     * nav_link. For example, three entries with names but no links give count 3 >= 3, so the
     * result is true.
     */
    private boolean isNavListEmpty(List<DataModel.SiteNavListBean> siteNavList) {
        if (StringUtil.isEmpty(siteNavList)) {
            return true;
        }
        int count = 0;
        for (DataModel.SiteNavListBean item : siteNavList) {
            if (TextUtils.isEmpty(item.nav_link)) {
                count++;
            }
        }
        return count >= siteNavList.size();
    }

    /**
     * Always replaces siteNavList with a new list; the parameter shadows the field, so the field
     * is written through getInstance. With no usable links, it builds five default entries: home,
     * category, nearby shops, cart and user, where home uses homeLink when set and "page/index"
     * otherwise. Otherwise it copies the server list and, if no entry links to "page/index", puts
     * a home entry with haveTabView false first. For example, [page/category, page/cart] becomes
     * [home, page/category, page/cart].
     */
    public void buildNavList(List<DataModel.SiteNavListBean> siteNavList) {

        AppState.getInstance().siteNavList = new ArrayList<>();
        if (isNavListEmpty(siteNavList)) {          //如果没有导航数据则采用默认导航
            DataModel.SiteNavListBean homeNavBean = new DataModel.SiteNavListBean();
            homeNavBean.nav_name = "首页";
            if (StringUtil.isEmpty(AppState.getInstance().homeLink)) {
                homeNavBean.nav_link = "page/index";
            } else {
                homeNavBean.nav_link = AppState.getInstance().homeLink;
            }
            homeNavBean.nav_class = "index-icon";
            AppState.getInstance().siteNavList.add(homeNavBean);

            DataModel.SiteNavListBean categoryNavBean = new DataModel.SiteNavListBean();
            categoryNavBean.nav_name = "分类";
            categoryNavBean.nav_link = "page/category";
            AppState.getInstance().siteNavList.add(categoryNavBean);

            DataModel.SiteNavListBean shopStreetNavBean = new DataModel.SiteNavListBean();
            shopStreetNavBean.nav_name = "附近商家";
            shopStreetNavBean.nav_link = "page/shop_street";
            AppState.getInstance().siteNavList.add(shopStreetNavBean);

            DataModel.SiteNavListBean cartNavBean = new DataModel.SiteNavListBean();
            cartNavBean.nav_name = "购物车";
            cartNavBean.nav_link = "page/cart";
            AppState.getInstance().siteNavList.add(cartNavBean);

            DataModel.SiteNavListBean userNavBean = new DataModel.SiteNavListBean();
            userNavBean.nav_name = "我的";
            userNavBean.nav_link = "page/user";
            AppState.getInstance().siteNavList.add(userNavBean);
        } else {
            if (!hasHomeNavLink(siteNavList)) {
                DataModel.SiteNavListBean homeItem = new DataModel.SiteNavListBean();
                homeItem.nav_name = "首页";
                if (StringUtil.isEmpty(AppState.getInstance().homeLink)) {
                    homeItem.nav_link = "page/index";
                } else {
                    homeItem.nav_link = AppState.getInstance().homeLink;
                }
                homeItem.haveTabView = false;
                AppState.getInstance().siteNavList.add(homeItem);
            }
            AppState.getInstance().siteNavList.addAll(siteNavList);
        }
    }

    public int startMode;

    public int groupBuyRateShow;

    public ActionCallback pendingLoginAction;

    /**
     * 最近一次定位的纬度（latitude）和经度（longitude），“0”为未能定位；
     * 自提点、门店等按位置的请求带上它们
     */
    public String latitude;
    public String longitude;

    public boolean customTheme = false; // 是否使用后台配置主题
    /**
     * Both colours start as #F56456, the same default that applyThemeColors falls back to; the hex
     * strings below start with the same value.
     */
    private int primaryColor = Color.parseColor("#F56456");
    private int secondaryColor = Color.parseColor("#F56456");

    private String primaryColorHex = "#F56456";
    private String secondaryColorHex = "#F56456";

    /**
     * Public, so it can be read and written directly as well as through isLoggedIn and
     * setLoggedIn.
     */
    public boolean loggedIn = false;

    public String openWeixinLogin;

    public String categoryStyle;

    public String shortVideoFooterNav = "0";

    public String supportName;

    /**
     * 直播聊天的 WebSocket 地址（app info 的 websocket_url）
     */
    public String websocketUrl;

    /**
     * "1" 时提示"某某刚刚下单"（app info 的 new_order_remind_open）
     */
    public String newOrderRemindOpen;

    public String selfShippingName;
    public String showUserDisabled;
    public String defaultUserPortrait;
    public boolean showMoreButton;
    public boolean showBanner2 = true;
    public boolean showMoreCatButton;
    public boolean showRecommend2 = true;
    public boolean showNewGoods;
    public boolean showNewGoods2 = true;
    public String logo;
    public String mapServiceType;
    public String locationServiceType;
    public String siteHost;

    public String transportToHomeLink;
    public String updateDeliveryAddressLink;
    public String updateUserLogo;
    public String deleteDeliveryAddress;
    public String appPropertyLink;
    public String uploadIdCardLink;
    public String addDeliveryAddress;
    public String userInfoUrl;
    public String thirdPartyConfigLink;
    public String deliveryAddressLink;
    public String shareUrl;
    public String webHome;


    public String supportLogo;
    public boolean showWelcome;


    public String defaultLazyload;

    public String defaultNoResult;

    public String defaultShopImage;


    public String shareTitle;

    public String defaultFontSize;

    public String defaultLayoutMode;


    public String homeLink;

    // 启动时从 app-info 读入（SplashActivity），字段名与后台字段对应关系见 SplashActivity
    /** 已同意隐私协议 */
    public boolean privacyAgreed;
    /** 已读入 app-info，为 false 时各页面从启动页重新开始 */
    public boolean appInfoLoaded;
    public String signEntrySetup;
    public String regionCodeMode;
    public String showSearchShopEnable;
    public String unforcedUpdates;
    public String appSecret;
    public String appId;
    public String loginBgImage;
    public String mallPhone;
    public String aliimIcon;
    public String aliimCustomerLogo;
    public String userCenterBgImage;
    public String defaultMicroShopImage;
    public String sessionId;
    public String evaluateShow;
    public String rechargeCardEnable;
    public boolean showPoweredBy;

    public boolean isLoggedIn() {
        return loggedIn;
    }


    public String wxLoginLogo;
    public String appVersion;

    public String downloadUrl;
    public String loginLogo;
    public boolean showMultipleFormats;
    public String userId;
    public String aliimIconShow;
    public boolean useWeixinLogin = false;

    public String openWeiboLogin;

    public String uploadUrl;

    public boolean showCartNavBadge;

    private AppState() {
    }

    /**
     * The event carries content, not the number itself; subscribers that need the count read it
     * back through getUnreadMessageCount.
     */
    public void updateUnreadMessageCount(int count, String content) {
        //避免发很多一样的通知
        if (this.unreadMessageCount == count) {
            return;
        }
        this.unreadMessageCount = count;
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_UNREAD_MESSAGE_COUNT.getValue(), null, content));
    }

    public int pageNum;
    public int goodsSaleShow;
    public String priceFormat;
    public int priceShowRule;
    public int storeCardEnable;
    public int freeShippingLimit;
    public int goodsShopShow;

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }


    public int getUnreadMessageCount() {
        return this.unreadMessageCount;
    }


    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getPrimaryColorHex() {
        return primaryColorHex;
    }

    public void setPrimaryColorHex(String primaryColorHex) {
        this.primaryColorHex = primaryColorHex;
    }

    public String getSecondaryColorHex() {
        return secondaryColorHex;
    }

    public void setSecondaryColorHex(String secondaryColorHex) {
        this.secondaryColorHex = secondaryColorHex;
    }

    public String getImageHost() {
        return imageHost;
    }

    public void setImageHost(String imageHost) {
        this.imageHost = imageHost;
    }

    /**
     * Only "1" turns the custom theme on. Any other value, or an empty activeColor, resets both
     * colours to #F56456 and clears customTheme. Colours are written to this object first and then
     * to ThemeColors, so both agree. Color.parseColor throws on a malformed or empty string; the
     * catch logs it, and setters that already ran keep their new values. For example, a valid
     * activeColor with an empty inactiveColor updates only the primary colour here.
     */
    public void applyThemeColors(String themeEnabled, String activeColor, String inactiveColor) {

        try {
            if ("1".equals(themeEnabled)) {
                AppState.getInstance().customTheme = true;
            } else {
                // 后台关闭主题功能, 恢复默认显示
                AppState.getInstance().customTheme = false;
                activeColor = "#F56456";
                inactiveColor = "#F56456";
            }

            if (TextUtils.isEmpty(activeColor)) {
                AppState.getInstance().customTheme = false;
                activeColor = "#F56456";
                inactiveColor = "#F56456";
            }

            AppState.getInstance().setPrimaryColor(Color.parseColor(activeColor));
            AppState.getInstance().setSecondaryColor(Color.parseColor(inactiveColor));
            AppState.getInstance().setPrimaryColorHex(inactiveColor);
            AppState.getInstance().setSecondaryColorHex(activeColor);

            ThemeColors.getInstance().setPrimaryColor(Color.parseColor(activeColor));
            ThemeColors.getInstance().setSecondaryColor(Color.parseColor(inactiveColor));
            ThemeColors.getInstance().setPrimaryColorHex(inactiveColor);
            ThemeColors.getInstance().setSecondaryColorHex(activeColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

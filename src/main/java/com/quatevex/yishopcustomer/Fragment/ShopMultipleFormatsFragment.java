/*
 * Shows one shop's template-driven home page inside ShopMultipleFormatsActivity, with a themed
 * title bar, follow button, cart badge and contact-service button. onCreate takes the shop
 * response already held by the host activity, and onCreateView applies its theme, wires the views
 * and asks for the cart count. Requests go through addRequest, and handleResponseSucceed routes
 * each reply by request type. An index reply replaces shopModel and rebuilds the templates; a
 * follow reply updates the follow icon; a site reply updates the cart badge. Once templates load,
 * the shop's header_style picks a header mode, and for mode 2 onScrollFraction fades the title
 * between transparent and solid as the list scrolls.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.SearchActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.ResponseModel.Follow.ResponseFollowModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.SiteUserModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.ActionCallback;
import com.quatevex.yishopcustomer.callback.CloseCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.callback.ActivityCallback;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import me.zongren.pullablelayout.Main.PullableComponent;

import org.greenrobot.eventbus.EventBus;

import me.zongren.pullablelayout.Main.RefreshResult;

import java.util.ArrayList;
import java.util.HashSet;

public class ShopMultipleFormatsFragment extends CommonTemplateFragment implements ActivityCallback, CloseCallback {

    /**
     * Its height is set to the status bar height in initViews. Its background switches between the
     * main color, white and transparent depending on the header mode and whether a top banner
     * exists.
     */
    @BindView(R.id.statusBarView)
    View statusBarView;

    @BindView(R.id.backLayout)
    FrameLayout backLayout;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * The tag stored under R.id.title_layout holds "show" or "translucent". The title methods
     * below check it so they skip work that is already done.
     */
    @BindView(R.id.title_layout)
    LinearLayout mTitle;
    @BindView(R.id.cart_number_textView)
    TextView tvCartNum;
    @BindView(R.id.layout_float_cart)
    View cartLayout;

    @BindView(R.id.fragment_shop_serviceImageButton)
    ImageButton serviceImageButton;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    /**
     * Holds the shop's raw header_style, expected to be "0", "1" or "2". applyShopTheme must set
     * it before onTemplatesLoaded runs, because a switch on a null String throws
     * NullPointerException.
     */
    String headerStyle;

    public CustomProgressDialog loadingDialog;

    private HashSet<String> collectionPool = new HashSet<>();
    /**
     * 0 hides the title, 1 shows a solid title, and 2 shows a translucent title that turns solid
     * on scroll. It starts at 1 until templates load.
     */
    private int headerMode = 1;
    private ResponseShopModel shopModel = null;
    /**
     * onCreate fills this in the order: shop page URL, SEO title, SEO description, image URL, shop
     * id. shareShop passes the list as "share_data".
     */
    private ArrayList<String> shareData = new ArrayList<>();
    private String shopId; //店铺ID

    /**
     * onClose sets this when the user is not logged in. onActivityResult runs it after a
     * successful login, so the service action is retried.
     */
    private ActionCallback refreshCallback;

    /**
     * Ends the pull-to-refresh as succeeded and dismisses the dialog before parsing, so the
     * spinner stops whatever the parse yields. On success the new model replaces shopModel, and
     * applyShopTheme rebuilds the page from it.
     */
    private void onShopDataLoaded(String response) {
        mPullableLayout.topComponent.finish(RefreshResult.SUCCEED);
        loadingDialog.dismiss();
        ResponseParser.parse(response, ResponseShopModel.class, new ResponseParser.ResponseCallback<ResponseShopModel>() {
            @Override
            public void onSuccess(ResponseShopModel responseObject) {
                shopModel = responseObject;
                applyShopTheme();
            }
        });
    }

    /**
     * Fetches site/user data with caching off so the cart count is current. The reply arrives as
     * HTTP_GET_SITE and is handled by handleSiteUserResponse.
     */
    private void requestSiteInfo() {
        HttpRequest request = new HttpRequest(ApiUrls.URL_GET_SITE, HttpRequestType.HTTP_GET_SITE.getCode());
        request.add("shop_id", shopId);
        request.useCache = false; // 不使用缓存
        addRequest(request);
    }


    // 设置标题头部样式
    private void setHeaderStyle(int mode) {
        // setSolidTitle runs first and tags the title "show". As a result, in mode 2 the
        // "translucent" check in resetTranslucentTitle always passes, and the list is moved back
        // to the top of the parent.
        headerMode = mode;
        setSolidTitle();

        switch (mode) {
            case 0:
                // Mode 0 has no title bar, so the status bar turns white and uses dark icons and
                // font to stay readable.
                mTitle.setVisibility(View.GONE);
                statusBarView.setBackgroundColor(Color.WHITE);
                ImmersionBar.with(this).navigationBarColor(R.color.white)
                        .navigationBarDarkIcon(true).statusBarDarkFont(true, 0.3f).init();
                break;
            case 1:
                mTitle.setVisibility(View.VISIBLE);
                ImmersionBar.with(this).navigationBarColor(R.color.white).navigationBarDarkIcon(true).statusBarDarkFont(false).init();
                break;
            case 2:
                resetTranslucentTitle();
                ImmersionBar.with(this).navigationBarColor(R.color.white).navigationBarDarkIcon(true).statusBarDarkFont(false).init();
                break;
        }
    }

    private void handleSiteUserResponse(String response) {

        ResponseParser.parse(response, SiteUserModel.class, new ResponseParser.ResponseCallback<SiteUserModel>() {
            @Override
            public void onSuccess(SiteUserModel responseObject) {
                // Two-digit counts get smaller text to fit the badge: 9 gives size 10, 12 gives
                // size 8. The count is then posted as an event for other subscribers.
                if (responseObject.data.cart.goods_count >= 10) {
                    tvCartNum.setTextSize(8);
                } else {
                    tvCartNum.setTextSize(10);
                }
                tvCartNum.setText(String.valueOf(responseObject.data.cart.goods_count));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SHOPFORMATS_CART.getValue(), String.valueOf(responseObject.data.cart.goods_count)));
            }
        });
    }

    /**
     * 关注店铺相关
     */

    private void requestFollowShop() {
        // The resulting follow state is not assumed here; handleFollowResponse reads it from the
        // reply's data.
        HttpRequest request = new HttpRequest(ApiUrls.URL_SHOP_FOLLOW, HttpRequestType.HTTP_SHOP_FOLLOW.getCode(), RequestMethod.POST);
        request.showLoading = true;
        // 添加请求参数
        request.add("shop_id", shopId);
        addRequest(request);
    }

    private void handleFollowResponse(String response) {
        ResponseFollowModel responseModel;
        responseModel = JsonUtils.fromJson(response, ResponseFollowModel.class);
        // Code 0 means success. data equal to 1 means followed, and any other or missing value
        // means not followed. Code 99 sends the user to login with the collect-shop request code.
        if (responseModel.code == 0) {
            if (!ViewUtils.isNull(responseModel.data)) {
                shopModel.data.is_collect = responseModel.data == 1;
            } else {
                shopModel.data.is_collect = false;
            }
            ToastUtils.showToast(getContext(), responseModel.message);
            updateCollectIcon(responseModel.data == 1);
        } else {
            showToast(responseModel.message);
            if (responseModel.code == 99) {
                goToLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP);
            }
        }
    }

    /**
     * Both icons are tinted white so they show on the main-color title bar.
     */
    private void updateCollectIcon(boolean ifCollected) {
        if (ifCollected) {
            ivCollect.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_shop_collected, Color.WHITE));
        } else {
            ivCollect.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_shop_collect, Color.WHITE));
        }
    }

    /**
     * 页面布局；页面主题设置
     */
    private int mainColor = AppState.getInstance().getPrimaryColor();
    private int secondColor = AppState.getInstance().getSecondaryColor();
    private String mainColorHex = AppState.getInstance().getSecondaryColorHex();
    private String secondColorHex = AppState.getInstance().getSecondaryColorHex();

    /**
     * Shop color strings must be parseable by Color.parseColor (e.g. "#FF5000"), since it throws
     * IllegalArgumentException otherwise. The colors are set before the adapter and title use
     * them.
     */
    private void applyShopTheme() {
        // 获取主色与辅色
        if (!StringUtil.isEmpty(shopModel.data.app_main_color)) {
            mainColorHex = shopModel.data.app_main_color;
            mainColor = Color.parseColor(mainColorHex);
        }
        if (!StringUtil.isEmpty(shopModel.data.app_second_color)) {
            secondColorHex = shopModel.data.app_second_color;
            secondColor = Color.parseColor(secondColorHex);
        }
        // Falls back to the host activity's navList when the shop has none, so openShopGoodsList
        // and openLink always have a nav value to serialize.
        if (StringUtil.isEmpty(shopModel.data.site_nav)) {
            shopModel.data.site_nav = ((ShopMultipleFormatsActivity) getActivity()).navList;
        }
        mTitle.setBackgroundColor(mainColor);
        // flyAnimator stays null when the host has no cart tab view, so it is checked here.
        if (!ViewUtils.isNull(flyAnimator)) {
            flyAnimator.setThemeColor(mainColor);
        }
        tvShopName.setText(shopModel.data.shop_info.shop.shop_name);
        updateCollectIcon(shopModel.data.is_collect);

        // 设置Header样式
        headerStyle = shopModel.data.header_style;

        // 设置主色；辅色
        indexAdapter.themeColor = mainColor;
        indexAdapter.highlightColor = mainColorHex;
        indexAdapter.secondaryColor = secondColor;

        // This method runs at view creation and again after each index load, so the suffix is
        // added only once. For example, "float_ad" with shop 12 becomes "float_ad_shop_12" and
        // then stays that way.
        if (!floatAdKey.endsWith("_shop_" + shopId)) {
            floatAdKey = floatAdKey + "_shop_" + shopId;
        }
        suspendAdAllowed = true;
        // This is called last, so the adapter colors and headerStyle are in place before the
        // templates are rendered.
        setTemplates(shopModel.data.data_template);
    }

    /**
     * 页面布局；页面主题设置
     */

    private void initViews() {
        // Must run before any requestIndexData(true) or reply handling, which call show and
        // dismiss on loadingDialog. onCreateView calls it after applyShopTheme, so mainColor is
        // already the shop's color.
        loadingDialog = new CustomProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        ivSearch.setOnClickListener(view -> {
            openShopGoodsList();
        });
        backLayout.setOnClickListener(view -> {
            getActivity().finish();
        });
        setActivityTab(4);
        ivMore.setOnClickListener(view -> {
            setupStatusBar();
        });
        // 关注
        ivCollect.setOnClickListener(this);
        ViewUtils.setViewType(ivCollect, ViewType.VIEW_TYPE_SHOP_COLLECTION);
        tvCartNum.setBackground(DrawableManager.getInstance().createRoundDrawable(mainColor, 50.0F));
        cartLayout.setOnClickListener(view -> {
            ((ShopMultipleFormatsActivity) getActivity()).openPage("CartFragment");
        });
        // Sizes the placeholder to the real status bar so the title sits below it.
        statusBarView.getLayoutParams().height = ViewUtils.getStatusBarHeight(getContext());
        statusBarView.setBackgroundColor(mainColor);
        // Shows the service button only if the shop has a contact channel.
        updateServiceButton(serviceImageButton);
        serviceImageButton.setOnClickListener(this);
        ViewUtils.setViewType(serviceImageButton, ViewType.VIEW_TYPE_SERVICE);
    }

    private void startLoginForResult(Integer requestCode) {
        startActivityForResultWith(LoginActivity.class, null, requestCode);
    }

    /**
     * Passes the shop id, both theme colors and the nav list as JSON so the goods list page
     * matches this shop.
     */
    private void openShopGoodsList() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopGoodsListActivity.class);
        intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_MAIN_COLOR.getValue(), mainColor);
        intent.putExtra(RequestKey.KEY_SECOND_COLOR.getValue(), secondColor);
        intent.putExtra(RequestKey.KEY_NAVLIST_DATA.getValue(), JsonUtil.toJson(shopModel.data.site_nav));
        startActivity(intent);
    }

    // 回到顶部
    @Override
    public boolean scrollToTop() {
        // Returns true even when the list is not yet created.
        if (mRecyclerView != null) {
            mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, 0);
        }
        return true;
    }

    public void shareShop() {
        Intent intent = new Intent(getContext(), ShareActivity.class);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 2);
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullableComponent pullableLayout) {
        requestIndexData(false);
        requestSiteInfo();
    }

    /**
     * Passing true shows the blocking dialog; onShopDataLoaded or onRequestFailed dismisses it.
     * The reply is handled as HTTP_INDEX.
     */
    public void requestIndexData(boolean isLoading) {
        if (isLoading) {
            loadingDialog.show();
        }

        HttpRequest request = new HttpRequest(ApiUrls.URL_INDEX, HttpRequestType.HTTP_INDEX.getCode());
        request.add("shop_id", shopId);
        request.useCache = false; // 不使用缓存
        addRequest(request);
    }

    /**
     * "Contact Service" button visibility and behavior.
     */
    public void updateServiceButton(ImageView image) {
        // The button starts hidden and becomes visible if any of the three contact channels that
        // onClose checks is present. For example, a shop with only service_tel shows the button.
        // When AppConfig.baseUrl contains the given marker, the button stays hidden, as it does
        // when shopModel or its data is null.
        image.setVisibility(View.GONE);

        // 特定站点不显示
        if (AppConfig.baseUrl.contains("samplemall")) {
            return;
        }

        if (!ViewUtils.isNull(shopModel) && !ViewUtils.isNull(shopModel.data)) {
            if (!StringUtil.isEmpty(shopModel.data.yikf_url)) {
                image.setVisibility(View.VISIBLE);
            }
            if (!ViewUtils.isNull(shopModel.data.shop_info.customer_new) && "2".equals(shopModel.data.shop_info.customer_new.customer_type) && !StringUtil.isEmpty(shopModel.data.shop_info.customer_new.customer)) {
                image.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isEmpty(shopModel.data.shop_info.shop.service_tel)) {
                image.setVisibility(View.VISIBLE);
            }

            // If no channel is present, the icon is never loaded.
            if (image.getVisibility() == View.GONE) {
                return;
            }

            // When AppState's aliimIcon is set, it is loaded as the icon's image URL in place of
            // the default icon.
            if (!TextUtils.isEmpty(AppState.getInstance().aliimIcon)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(AppState.getInstance().aliimIcon), image);
            } else {
                image.setImageResource(R.mipmap.btn_customer_service);
            }
        }
    }

    /**
     * Unlike resetTranslucentTitle, this leaves the layout rules alone. It only clears the
     * background and sets the tag, so the list position does not jump while scrolling.
     */
    public void showTranslucentTitle() {
        if (!"translucent".equals(mTitle.getTag(R.id.title_layout))) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setBackgroundResource(android.R.color.transparent);
            mTitle.setTag(R.id.title_layout, "translucent");
        }
    }

    /**
     * Moves the pullable list below R.id.linearLayoutTitle instead of the parent top, and paints
     * the title in the main color.
     */
    public void setSolidTitle() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.linearLayoutTitle);
        mTitle.setBackgroundColor(mainColor);
        mTitle.setTag(R.id.title_layout, "show");
    }

    /**
     * Changes only the tag. onScrollFraction has already set the solid background.
     */
    public void markTitleShown() {
        if (!"show".equals(mTitle.getTag(R.id.title_layout))) {
            mTitle.setTag(R.id.title_layout, "show");
        }
    }

    /**
     * Lets the list run under the transparent title by aligning it to the parent top. The tag
     * check means this happens only once per change.
     */
    public void resetTranslucentTitle() {
        if (!"translucent".equals(mTitle.getTag(R.id.title_layout))) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setBackgroundResource(android.R.color.transparent);
            ((RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) mPullableLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mTitle.setTag(R.id.title_layout, "translucent");
        }
    }

    @Override
    protected void onRequestFailed(int requestCode, String msg) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_INDEX:
                loadingDialog.dismiss();
                indexAdapter.templates.clear();
                mRecyclerView.showErrorView();
                mPullableLayout.topComponent.finish(RefreshResult.FAILED);
                break;
            default:
                super.onRequestFailed(requestCode, msg);
                break;
        }
    }

    /**
     * Tries UrlRouter with this shop's id, nav JSON and colors first, then UrlRouter's event
     * dispatch. Only if both decline does the base handling open the link.
     */
    @Override
    protected void openLink(String link) {
        // 如果 UrlRouter 成功处理了 URL，就不再执行基类对于页面的操作
        if (UrlRouter.routeUrl(getContext(), link, shopId, JsonUtil.toJson(shopModel.data.site_nav), mainColorHex, secondColorHex))
            return;
        if (UrlRouter.dispatchUrlEvent(link))
            return;
        super.openLink(link);
    }

    @Override
    protected void onBeforeRequest(HttpRequest request) {
        request.add("shop_id", shopId);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseString) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_INDEX:
                onShopDataLoaded(responseString);
                break;
            case HTTP_SHOP_FOLLOW:
                handleFollowResponse(responseString);
                break;
            case HTTP_GET_SITE:
                handleSiteUserResponse(responseString);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseString);
                break;
        }
    }

    @Override
    protected void onScrollFraction(float scrollFraction) {
        if (scrollFraction <= 0.0f) {
            if (headerMode == 2) {
                mTitle.setBackgroundResource(android.R.color.transparent);
                if (hasTopBanner) {
                    statusBarView.setBackgroundResource(android.R.color.transparent);
                } else {
                    statusBarView.setBackgroundColor(mainColor);
                }
            }
        } else {
            if (headerMode == 2) {
                mTitle.setBackgroundColor(mainColor);
                statusBarView.setBackgroundColor(mainColor);
            }
        }

        if (headerMode == 2) {
            if (scrollFraction == 1.0F) {
                markTitleShown();
            } else {
                showTranslucentTitle();
            }
        }
    }

    @Override
    protected void onTemplatesLoaded() {
        switch (headerStyle) {
            case "0":
                setHeaderStyle(0);
                break;
            case "1":
                setHeaderStyle(1);
                break;
            case "2":
                setHeaderStyle(2);
                break;
            default:
                setHeaderStyle(1);
                break;
        }
        if (hasTopBanner && headerMode == 2) {
            statusBarView.setBackgroundResource(android.R.color.transparent);
        } else if (headerMode != 0) {
            statusBarView.setBackgroundColor(mainColor);
        }
    }

    @Override
    protected void setLayoutResource() {
        layoutResId = R.layout.fragment_shop_multiple_formats;
    }

    ////////// 其他 //////////////////////////////////////////////////////////////////////////////
    @Override
    public void onClose() {
        if (!AppState.getInstance().isLoggedIn()) {
            refreshCallback = () -> onClose();
            startLoginForResult(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
            return;
        }

        if (!ViewUtils.isNull(shopModel) && !ViewUtils.isNull(shopModel.data) && !StringUtil.isEmpty(shopModel.data.yikf_url)) {
            CustomServiceActivity.start(getContext(), shopModel.data.yikf_url);
            return;
        }

        if (!ViewUtils.isNull(shopModel.data.shop_info.customer_new) && "2".equals(shopModel.data.shop_info.customer_new.customer_type) && !StringUtil.isEmpty(shopModel.data.shop_info.customer_new.customer)) {
            ViewUtils.openCustomerChat(getActivity(), shopModel.data.shop_info.customer_new.customer);
            return;
        }

        if (!StringUtil.isEmpty(shopModel.data.shop_info.shop.service_tel)) {
            ViewUtils.callPhone(getActivity(), shopModel.data.shop_info.shop.service_tel);
            return;
        }

        showToast("该店铺未配置客服信息");
    }

    @Override
    public void onLoadEnd() {
        refreshData();
        requestSiteInfo();
    }

    @Override
    public void onEvent(EventMessage message) {
        switch (EventType.fromValue(message.getType())) {
            case EVENT_UPDATE_CART_NUMBER:
                if ("RootActivity".equals(message.getSender())) return;
                requestSiteInfo();
                break;
            default:
                super.onEvent(message);
                break;
        }
    }

    @Override
    public void onPullStateChanged(PullableComponent a, int state) {

    }

    @Override
    public void onPullCancel(PullableComponent a) {
        requestQueue.cancelAll();
    }

    @Override
    public void refreshData() {
        requestIndexData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopModel = ((ShopMultipleFormatsActivity) getActivity()).shopResponse;
        if (shopModel != null) {
            shopId = shopModel.data.shop_id;
            shareData.add(ViewUtils.getShopUrlPrefix() + shopModel.data.shop_id + ".html");
            shareData.add(shopModel.data.share.seo_shop_title);
            shareData.add(shopModel.data.share.seo_shop_discription);
            shareData.add(ViewUtils.getImageUrl(shopModel.data.share.seo_shop_image));
            shareData.add(shopModel.data.shop_id);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 对接购物车动画
        try {
            flyAnimator = null;
            View tabCart = ((ShopMultipleFormatsActivity) getActivity()).getCartTabView();
            ViewGroup viewContent = ((ShopMultipleFormatsActivity) getActivity()).getContentView();
            if (tabCart != null) {
                flyAnimator = new GoodsFlyAnimator(getContext(), viewContent, tabCart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // UI初始化; Data初始化
        applyShopTheme();
        initViews();
        requestSiteInfo();

        return view;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtils.isFastClick())
            return;

        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_SHOP_COLLECTION:
                requestFollowShop();
                break;
            case VIEW_TYPE_SEARCH:
                startActivityWithLoginCheck(SearchActivity.class);
                break;
            case VIEW_TYPE_SERVICE:
                onClose();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                if (resultCode == Activity.RESULT_OK) {
                    if (refreshCallback != null) {
                        refreshCallback.onAction();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean scrollToBottom() {
        smoothMoveToPosition(mRecyclerView, lastPosition);
        return true;
    }

    @Override
    public FrameLayout createHeaderView() {
        return ((ShopMultipleFormatsActivity) getActivity()).fullScreenView;
    }
}

/*
 * Hosts a goods list screen: it reads the shop, store, API, navigation and colour settings from
 * the launching activity's intent, then adds a ShopGoodsListFragmentChild that does the actual
 * listing. The child reports back through this fragment's callbacks: cart fly animations, list
 * refreshes, page and scroll events, and keyword changes. The host answers by updating its search
 * box, page indicator, go-to-top button and cart widgets. Cart counts come from AppState or from a
 * shop bag request, whose reply is routed by handleResponseSucceed into handleCartResult. That
 * reply fills either the floating cart badge or the bottom cart bar, depending on the child's cart
 * mode. Most setup in onCreateView depends on displayMode, so any change to it must happen before
 * the view is created.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.Other.TaggedItemList;
import com.quatevex.yishopcustomer.Other.ValueHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Other.ShopNavigationHelper;
import com.quatevex.yishopcustomer.Util.UrlRouter;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.ViewModel.ShopCartModel;
import com.quatevex.yishopcustomer.ViewModel.TabState;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.callback.BooleanCallback;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.quatevex.yishopcustomer.callback.RefreshCallback;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopGoodsListFragment extends YSCBaseFragment implements TextCallbacks.TextChangeListener, TextView.OnEditorActionListener, BooleanCallback, DrawableCallback, RefreshCallback, CommonFragment.FragmentCallback {

    /**
     * Values for displayMode. The embedded mode skips root navigation and the standalone float
     * cart check, while standalone enables list style toggling and an animator created up front.
     */
    public static int MODE_EMBEDDED = 0;
    public static int MODE_STANDALONE = 1;

    @BindView(R.id.tv_current_page)
    TextView tv_current_page;
    @BindView(R.id.tv_page_count)
    TextView tv_page_count;

    @BindView(R.id.ll_page)
    View ll_page;
    @BindView(R.id.imageView_empty_cart)
    ImageView imageView_empty_cart;
    @BindView(R.id.textView_info)
    TextView textView_info;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mContentView;
    @BindView(R.id.rootLayout)
    View rootLayout;

    @BindView(R.id.activity_goods_list_commonEditText)
    public CommonEditText mKeywordEditText;
    @BindView(R.id.activity_goods_list_searchImageView)
    ImageView mSearchImageView;

    @BindView(R.id.activity_goods_list_backImage)
    ImageView mBackButton;
    @BindView(R.id.activity_goods_list_cartWrapper)
    View mFloatCartWrapper;

    @BindView(R.id.activity_shop_cartWrapperOne)
    View mCartWrapperOne;
    @BindView(R.id.activity_shop_cartWrapperTwo)
    View mCartWrapperTwo;
    @BindView(R.id.layout_navigation)
    View layoutNavigation;


    @BindView(R.id.fragment_shop_goods_list_cartImageView)
    ImageView mCartImageView;
    @BindView(R.id.fragment_shop_goods_list_cartNumberTextView)
    TextView mCartNumberTextView;
    @BindView(R.id.fragment_shop_goods_list_checkoutButton)
    Button mCheckoutButton;

    @BindView(R.id.fragment_container)
    FrameLayout mFrameLayout;

    @BindView(R.id.cart_number_textView)
    TextView mFloatCartNumberTextView;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.go_up_button)
    ImageView mGoToTopImageButton;
    @BindView(R.id.linearLayout_toolbar)
    LinearLayout toolbarLayout;

    protected FragmentManager fragmentManager;
    protected ShopGoodsListFragmentChild listFragment;
    private ImageView showTypeImageView;
    GoodsFlyAnimator floatCartAnimator;
    private int listStyle = 0;

    /**
     * Read in onCreateView, onClick, updateStyleIcon and updateFloatCart. Each of these branches
     * on it, so changing it after the view exists leaves the earlier setup in place.
     */
    protected int displayMode = MODE_EMBEDDED;

    /**
     * Set once in onCreate from the base URL. When true, root navigation is skipped and the
     * floating cart stays visible even with an empty cart.
     */
    private boolean isQianqiaoChannel = false;

    /**
     * Starts empty and is overwritten from the intent, so it can become null if the extra is
     * absent. It is sent as shop_id in cart requests and passed to the cart and navigation
     * routers.
     */
    public String shopId = "";
    public String storeUrl;
    String apiUrl;
    /**
     * Custom navigation entries parsed from JSON in the intent. When non-empty, they replace the
     * default navigation and change how cart counts and the cart button are handled.
     */
    private List<DataModel.SiteNavListBean> navList = new ArrayList<>();
    RootTabManager shopNavigationHelper;

    private int mainColor = AppState.getInstance().getPrimaryColor();
    private String mainColorHex = AppState.getInstance().getSecondaryColorHex();
    private int secondColor = AppState.getInstance().getSecondaryColor();
    private String secondColorHex = AppState.getInstance().getPrimaryColorHex();

    /**
     * True when the last bottom-bar cart reply had a positive cart_count; it decides whether the
     * cart summary or the empty-cart view is shown.
     */
    boolean hasCartItems = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is assigned here in onCreate, which the fragment lifecycle always
        // runs before onCreateView.
        this.layoutResId = R.layout.activity_goods_list;

        if(AppConfig.baseUrl.contains("qianqiao")){
            isQianqiaoChannel = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mGoToTopImageButton.setOnClickListener(this);
        // All screen settings come from the host activity's intent, not from this fragment's own
        // arguments, so several fragments in one activity share them.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            this.getActivity().setTitle(intent.getStringExtra(RequestKey.KEY_SHOP_NAME.getValue()));

            mKeywordEditText.setText(intent.getStringExtra(RequestKey.KEY_REQUEST_KEYWORD.getValue()));
            shopId = intent.getStringExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue());
            storeUrl = intent.getStringExtra(RequestKey.KEY_STORE_URL.getValue());

            apiUrl = intent.getStringExtra(RequestKey.KEY_API.getValue());

            // A JSON parse failure is only logged, and navList keeps its empty default list.
            String navDataStr = intent.getStringExtra(RequestKey.KEY_NAVLIST_DATA.getValue());
            if(!StringUtil.isEmpty(navDataStr)){
                try{
                    navList = JsonUtil.parseList(navDataStr, DataModel.SiteNavListBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Intent colours override the AppState defaults, and the hex strings go through
            // Color.parseColor. The hex values are forwarded to later screens and the int values
            // tint the views here.
            if(!StringUtil.isEmpty(intent.getStringExtra(RequestKey.KEY_MAIN_COLOR.getValue()))){
                mainColorHex = intent.getStringExtra(RequestKey.KEY_MAIN_COLOR.getValue());
                mainColor = Color.parseColor(mainColorHex);
            }

            if(!StringUtil.isEmpty(intent.getStringExtra(RequestKey.KEY_SECOND_COLOR.getValue()))){
                secondColorHex = intent.getStringExtra(RequestKey.KEY_SECOND_COLOR.getValue());
                secondColor = Color.parseColor(secondColorHex);
            }
        }
        // Navigation is set up only for non-embedded screens outside that channel. Custom nav
        // entries take priority, then a store-specific tab bar when storeUrl is set, otherwise the
        // default root tabs.
        if(!isQianqiaoChannel && displayMode != MODE_EMBEDDED){
            if(!StringUtil.isEmpty(navList)){
                //有导航,初初始化导航
                initShopNavigation();
            }else if(!StringUtil.isEmpty(storeUrl)){
                RootTabManager.createForShop(getActivity(), view, shopId, storeUrl);
            } else {
                RootTabManager.create(getActivity(), view);
            }
        }

        fragmentManager = getActivity().getSupportFragmentManager();

        // The child is created at most once per fragment instance, and commitAllowingStateLoss
        // lets the add go through even after state has been saved.
        if (listFragment == null) {
            createListFragment();
            if (listFragment != null) {
                listFragment.callback = this;

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, listFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

        // This local shadows the apiUrl field and holds the raw intent value used below for the
        // float cart and hint checks.
        String apiUrl = "";
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null && listFragment != null) {
            apiUrl = bundle.getString(RequestKey.KEY_API.getValue());
            // The activity's extras are merged over the arguments built in createListFragment, so
            // any key present in both, such as the API key, takes the extras' value.
            if (listFragment.getArguments() == null) {
                listFragment.setArguments(bundle);
            } else {
                listFragment.getArguments().putAll(bundle);
            }
        }

        showTypeImageView = (ImageView) view.findViewById(R.id.activity_goods_list_showType);
        if (displayMode == MODE_EMBEDDED) {
            showTypeImageView.setImageResource(R.mipmap.btn_more_dark);
        } else {
            // With a store URL the store-specific count is used, otherwise the main cart count.
            // For example, a count of 3 on a normal list shows the float cart, while the same
            // count on the pre-sale list keeps it invisible.
            int cartCount = StringUtil.isEmpty(storeUrl) ? AppState.getCartCount() : AppState.getStoreCartCount();
            if (cartCount > 0 && !NavListUtils.replaceHost(ApiUrls.API_PRE_SALE_LIST, storeUrl).equals(apiUrl)) {
                mFloatCartWrapper.setVisibility(View.VISIBLE);
            } else {
                mFloatCartWrapper.setVisibility(View.INVISIBLE);
            }
        }

        // The edit text's own listener callback triggers a full goods refresh in the child.
        mKeywordEditText.setListener(() -> listFragment.refreshGoods());

        mKeywordEditText.setTextWatcherListener(this);
        mKeywordEditText.setOnEditorActionListener(this);
        mKeywordEditText.setHint(R.string.hintSearchGoodsInThisShop);
        mSearchImageView.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        showTypeImageView.setOnClickListener(this);
        mFloatCartWrapper.setOnClickListener(this);

        // Without a store URL the badge text comes straight from AppState. With one, the count is
        // fetched from the server and set when handleCartResult runs.
        if(StringUtil.isEmpty(storeUrl)){
            mFloatCartNumberTextView.setText(AppState.getCartCountText());
        } else {
            requestCartCount();
        }

        mFloatCartNumberTextView.setBackground(ViewUtils.tintDrawable(mFloatCartNumberTextView.getBackground(), mainColor));
        if(isQianqiaoChannel){
            mFloatCartWrapper.setVisibility(View.VISIBLE);
        }

        // The hint depends on which list the API URL points at (pre-sale, activity goods, or a
        // plain list). Both checks compare against the URL rewritten to the store host. A plain
        // list then picks its hint by whether a shopId is set.
        if (!StringUtil.isEmpty(apiUrl) && apiUrl.contains(NavListUtils.replaceHost(ApiUrls.API_PRE_SALE_LIST, storeUrl))) {  //预售
            mKeywordEditText.setHint("搜索预售商品");
        } else if (!StringUtil.isEmpty(apiUrl) && apiUrl.contains(NavListUtils.replaceHost(ApiUrls.API_ACTIVITY_GOODS_LIST, storeUrl))) {
            mKeywordEditText.setHint("请输入商品名称");
        } else {
            if (!StringUtil.isEmpty(shopId)) {
                mKeywordEditText.setHint("搜索本店内的商品");
            } else {    // 商品分类
                mKeywordEditText.setHint("搜索该分类下商品");
            }
        }

        // In standalone mode the animator starts with no target views; setDrawableBounds and
        // setLevel attach the content view and float cart before animating.
        if (displayMode == MODE_STANDALONE) {
            floatCartAnimator = new GoodsFlyAnimator(getContext(), null, null);
        }
        return view;
    }

    private void initShopNavigation(){
        // Each tab click first goes through a fast-click guard, then tries UrlRouter with that
        // tab's nav_link. If UrlRouter does not handle it, the tab's extra URL is opened, or else
        // its custom view name opens the multiple-formats screen. That name is then posted on the
        // EventBus for the screen to act on.
        shopNavigationHelper = RootTabManager.createWithTabColor(getActivity(), rootLayout, navList, mainColorHex, view -> {
            if(!ViewUtils.isFastClick()){
                // The view's tag must be the Integer index of its entry in navList, or the cast
                // and lookup fail.
                int index = (int) view.getTag();
                String url = ViewUtils.getExtraInfo(view, String.class);
                String customView = (String) view.getTag(R.id.name);
                String link = navList.get(index).nav_link;
                if(!UrlRouter.routeUrl(getContext(), link, shopId, JsonUtil.toJson(navList), mainColorHex, secondColorHex)){
                    if(!TextUtils.isEmpty(url)){
                        new UrlRouter2().handleUrl(getContext(), url);
                    }else if(!TextUtils.isEmpty(customView)){
                        startActivity(new Intent().setClass(getContext(), ShopMultipleFormatsActivity.class));
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_SHOPFORMATS_CUSTOM_VIEW.getValue(), customView));
                    }
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (textView.getId() == R.id.activity_goods_list_commonEditText) {
            // Action id 0 is accepted as well as search and done, so an Enter key event that
            // carries no specific IME action still triggers a search.
            if (EditorInfo.IME_ACTION_SEARCH == i || EditorInfo.IME_ACTION_DONE == i || i == 0) {
                // A hardware Enter reports both key down and key up; only key down searches.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    listFragment.refreshGoods();
                }
                // Returning true for these actions consumes them even when the key-up half does
                // not search, so the default editor handling never runs.
                return true;
            }
        }
        return false;
    }

    /**
     * Sends an ajax request for this shop's cart bag on the store host, with error alerts turned
     * off. The reply arrives in handleResponseSucceed under HTTP_CART_GET_SHOP_BAG.
     */
    public void requestCartCount() {
        String apiUrl = NavListUtils.replaceHost(ApiUrls.API_CART_SHOP_BAG, storeUrl);
        HttpRequest request = new HttpRequest(apiUrl, HttpRequestType.HTTP_CART_GET_SHOP_BAG.getCode());
        request.setAjax(true);
        request.alertOnError = false;
        request.add("shop_id", shopId);

        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestType, String requestData) {
        switch (HttpRequestType.fromCode(requestType)) {
            case HTTP_CART_GET_SHOP_BAG:
                handleCartResult(requestData);
                break;
            case HTTP_GO_CHECKOUT:
                handleCheckoutResult(requestData);
                // The checkout button is re-enabled after the reply is handled, whatever the parse
                // outcome.
                mCheckoutButton.setEnabled(true);
                break;
            default:
                // Request types not handled here fall through to the base class.
                super.handleResponseSucceed(requestType, requestData);
                break;
        }
    }

    /**
     * Builds the child with this fragment as its animation, refresh and fragment listener and as
     * its host. The API URL is the intent's value, or the default goods list URL, and either one
     * is rewritten to the store host. The current listStyle is passed as the starting layout.
     */
    protected CommonFragment createListFragment(){
        listFragment = new ShopGoodsListFragmentChild();
        listFragment.setCartAnimationListener(this);
        listFragment.setListRefreshListener(this);
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_API.getValue(),
                apiUrl != null ? NavListUtils.replaceHost(apiUrl, storeUrl) : NavListUtils.replaceHost(ApiUrls.API_GOODS_LIST, storeUrl));
        bundle.putInt(RequestKey.KEY_VISIBLE_MODEL.getValue(), 10);
        bundle.putInt(RequestKey.KEY_STYLE.getValue(), listStyle);
        if(!StringUtil.isEmpty(storeUrl)){
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        listFragment.setArguments(bundle);
        listFragment.setFragmentListener(this);
        listFragment.setHostFragment(this);
        return listFragment;
    }

    /**
     * With custom navigation, only the tab bar is built and the shop model is ignored. Otherwise
     * the model's colours are overwritten with this screen's colours before the navigation helper
     * reads them.
     */
    public void onShopInfoLoaded(ResponseShopModel responseShopModel){
        if(!StringUtil.isEmpty(navList)){
            initShopNavigation();
            return;
        }
        responseShopModel.data.app_main_color = mainColorHex;
        responseShopModel.data.app_second_color = secondColorHex;
        ShopNavigationHelper shopNavigationHelper = new ShopNavigationHelper(getContext(), layoutNavigation, responseShopModel, "ShopGoodsListFragment");
        // Only list style 0 links the helper's categories to the child. The child's current
        // category is preselected there, and a category picked in the helper is sent back to the
        // child.
        if(responseShopModel.data.m_shop_list_style == 0){
            if(listFragment.getCategoryId() != null){
                shopNavigationHelper.setSelectedCategoryId(listFragment.getCategoryId());
            }
            shopNavigationHelper.setCategoryListener(categoryId -> listFragment.selectCategory(categoryId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        dispatchActivityResult(requestCode, data);
    }

    @Override
    public void onCallbackCode(int actionCode) {
        dispatchCallbackCode(actionCode);
    }

    @Override
    public void onFinish() {
        dispatchCallbackFinish();
    }

    /**
     * Each edit only stores the keyword in the child; goods are refreshed on an editor action or
     * through the edit text's listener.
     */
    @Override
    public void onTextChanged(EditText editText, String s) {
        if (editText.getId() == R.id.activity_goods_list_commonEditText) {
            if (listFragment != null && mKeywordEditText != null) {
                listFragment.setKeyword(mKeywordEditText.getText().toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_goods_list_backImage:
                this.dispatchCallbackFinish();
                break;
            case R.id.go_up_button:
                listFragment.scrollToTop();
                break;
            case R.id.activity_goods_list_showType:
                // In standalone mode the icon toggles between list and grid; otherwise the same
                // click calls setupStatusBar.
                if (displayMode == MODE_STANDALONE) {
                    toggleListStyle();
                } else {
                    setupStatusBar();
                }
                break;
            case R.id.activity_goods_list_cartWrapper:
                openCart();
                break;
        }
    }

    @Override
    public void onToggled(boolean isChecked) {

    }

    @Override
    public void setDrawableBounds(Drawable drawable, int startX, int startY, int score) {
        if (listFragment.bottomCartMode) {
            if (floatCartAnimator != null) {
                floatCartAnimator.flyFromView(drawable, startX, startY, score);
            }
            return;
        }

        floatCartAnimator.setViews(mContentView, mFloatCartWrapper);
        // A start point with x equal to 0 and negative y aborts the flight, after the animator's
        // views have already been set.
        if (startX == 0 && startY < 0) {
            return;
        }

        int[] location = new int[2];
        mFloatCartWrapper.getLocationInWindow(location);

        // The target is the horizontal centre of the float cart and one cart-height above its top
        // edge. For example, a cart at window (300, 1200) sized 80×80 gives a target of (340,
        // 1120).
        int[] end_loc = {location[0] + mFloatCartWrapper.getWidth() / 2, location[1] - mFloatCartWrapper.getHeight()};
        floatCartAnimator.flyImage(drawable, startX, startY, end_loc[0], end_loc[1], score);
    }

    @Override
    public void setLevel(int score) {
        if (listFragment.bottomCartMode) {
            if (floatCartAnimator != null) {
                floatCartAnimator.showScoreAtTarget(score);
            }
            return;
        }
        floatCartAnimator.setViews(mContentView, mFloatCartWrapper);
        int[] location = new int[2];
        mFloatCartWrapper.getLocationInWindow(location);
        int[] end_loc = {location[0] + mFloatCartWrapper.getWidth() / 2, location[1] - mFloatCartWrapper.getHeight()};
        floatCartAnimator.showScore(end_loc[0], end_loc[1], score);
    }


    @Override
    public void onRefresh() {
        mAppBarLayout.setExpanded(true);
    }
    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_UPDATE_CART_NUMBER:
            case EVENT_UPDATE_STORE_CART_NUMBER:
                // Count updates whose message is "RootActivity" are ignored by this screen.
                if ("RootActivity".equals(eventMessage.getMessage())) {
                    return;
                }
                // With custom navigation or the bottom cart bar the count is fetched from the
                // server, because handleCartResult also updates the nav tabs and checkout bar.
                // Otherwise the count is read locally from AppState.
                if (!StringUtil.isEmpty(navList) || listFragment.bottomCartMode) {
                    requestCartCount();
                    return;
                }

                int cartCount = StringUtil.isEmpty(storeUrl) ? AppState.getCartCount() : AppState.getStoreCartCount();
                if (cartCount > 0) {
                    mFloatCartWrapper.setVisibility(View.VISIBLE);
                    cartCount = StringUtil.isEmpty(storeUrl) ? AppState.getCartCount() : AppState.getStoreCartCount();
                    // Counts above 99 shrink the badge text to 7, but smaller counts do not reset
                    // it here.
                    if (cartCount > 99) {
                        mFloatCartNumberTextView.setTextSize(7);
                    }
                } else {
                    if (!isQianqiaoChannel) {
                        mFloatCartWrapper.setVisibility(View.INVISIBLE);
                    }
                }
                mFloatCartNumberTextView.setText(StringUtil.isEmpty(storeUrl) ? AppState.getCartCountText() : AppState.getStoreCartCountText());
                break;
            case EVENT_REFRESH_PAGE:
                // 更新分页
                String pageData[] = eventMessage.getMessage().split(",");
                updatePageIndicator(Integer.parseInt(pageData[0]), pageData[1], pageData[2]);
                break;
            case EVENT_REFRESH_UP:
                // 更新回到顶部按钮透明度
                float alpha = Float.parseFloat(eventMessage.getMessage());
                updateGoToTopAlpha(alpha);
                break;
            case EVENT_LOGIN:
                // Only applies when this screen already uses a store URL and the login message
                // carries a new one. The new URL then replaces storeUrl, and the child's store URL
                // and API host are switched before goods are reloaded.
                if(!StringUtil.isEmpty(storeUrl) && !StringUtil.isEmpty(eventMessage.getMessage())){
                    storeUrl = eventMessage.getMessage();
                    requestCartCount();
                    listFragment.storeUrl = storeUrl;
                    listFragment.setApiUrl(NavListUtils.replaceHost(StringUtil.isEmpty(apiUrl) ? ApiUrls.API_GOODS_LIST : apiUrl, storeUrl));  //刷新商品的时候使用
                    listFragment.refreshGoods(); //刷新商品
                }
                break;

            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    /**
     * Maps the scroll offset to button opacity. Offsets below 100 give 0; above that, each 50 adds
     * 1, capped at 1. For example, 125 gives 0.5 and 150 or more gives 1. Every call also hides
     * the page indicator.
     */
    private void updateGoToTopAlpha(float currentY) {
        ll_page.setVisibility(View.GONE);
        float factor = 1;
        if (currentY < 100) {
            factor = 0;
        } else {
            factor = 0;
            float dif = currentY - 100;
            float speed = 50;
            float current = dif / speed;
            factor += current;
            if (factor > 1) {
                factor = 1;
            }
        }

        // Inside ShopActivity the button stays invisible whatever the offset.
        if (getActivity() instanceof ShopActivity) {
            // 在 shopActivity 时不管什么情况，都不显示回到顶部功能
            mGoToTopImageButton.setVisibility(View.INVISIBLE);
        } else {
            mGoToTopImageButton.setAlpha(factor);
            // An alpha of zero also hides the button, so it cannot be clicked while fully
            // transparent.
            if (factor <= 0) {
                mGoToTopImageButton.setVisibility(View.INVISIBLE);
            } else {
                mGoToTopImageButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A size of 0 or less hides the indicator; otherwise the two page strings are shown as given.
     */
    private void updatePageIndicator(int size, String currentPage, String pageCount) {
        if (size > 0) {
            ll_page.setVisibility(View.VISIBLE);
            tv_current_page.setText(currentPage);
            tv_page_count.setText(pageCount);
        } else {
            ll_page.setVisibility(View.GONE);
        }
    }

    public void updateStyleIcon(int style) {
        if (displayMode == MODE_EMBEDDED) {
            return;
        }

        // Style 1 shows the list icon and style 0 the grid icon; any other value leaves the
        // current icon.
        if (style == 1) {
            showTypeImageView.setImageResource(R.mipmap.btn_list_style_list);
        } else if (style == 0) {
            showTypeImageView.setImageResource(R.mipmap.btn_list_style_grid);
        }
    }

    /**
     * Called with the child's cart mode, and ignored in standalone mode. "0" shows the floating
     * cart with an animator that has no target views, and "1" switches to the bottom cart bar.
     * Both, and any other value, end with a cart count request, except "0" with no custom
     * navigation, which returns early.
     */
    public void updateFloatCart(String value) {
        if (displayMode == MODE_STANDALONE) {
            return;
        }
        if ("0".equals(value)) {
            mFloatCartWrapper.setVisibility(View.VISIBLE);
            floatCartAnimator = new GoodsFlyAnimator(getContext(),null,null);
            if (StringUtil.isEmpty(navList)) {
                return;
            }
           // With custom navigation the badge is reset to "0" until the count request answers.
           mFloatCartNumberTextView.setText("0");
        } else if ("1".equals(value)) {
            // Clearing the scroll flags pins the toolbar so it no longer collapses while the
            // bottom bar is shown.
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
            params.setScrollFlags(0);
            toolbarLayout.setLayoutParams(params);

            mFloatCartWrapper.setVisibility(View.GONE);
            mCartWrapperOne.setVisibility(View.VISIBLE);

            // The animator is replaced by one that targets the bottom bar's cart wrapper. If
            // creating it throws, the exception is logged and the animator stays null.
            try {
                floatCartAnimator = null;
                View cartWrapperTwo = mCartWrapperTwo;
                CoordinatorLayout contentView = mContentView;
                if (cartWrapperTwo != null) {
                    floatCartAnimator = new GoodsFlyAnimator(getContext(), contentView, cartWrapperTwo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ViewUtils.setViewType(mCartImageView, ViewType.VIEW_TYPE_CART);
            mCartImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cart screen gets this shop's id and colours, plus the store URL when one
                    // is set.
                    Intent cartIntent = ShopCartFragment.getStartIntent(getContext());
                    cartIntent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                    cartIntent.putExtra(RequestKey.KEY_MAIN_COLOR.getValue(), mainColorHex);
                    cartIntent.putExtra(RequestKey.KEY_SECOND_COLOR.getValue(), secondColorHex);
                    if(!StringUtil.isEmpty(storeUrl)){
                        cartIntent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                    }
                    startActivity(cartIntent);
                }
            });

            mCartImageView.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_shop_cart_selected, mainColor));

            ViewUtils.setViewType(mCheckoutButton, ViewType.VIEW_TYPE_CHECKOUT);
            mCheckoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCheckout();
                }
            });
            // The checkout button gets a selector based on the main colour, so its look follows
            // the enabled state that handleCartResult sets.
            mCheckoutButton.setBackground(DrawableManager.getInstance().createEnabledStateSelector(mainColor));
            mCartNumberTextView.setBackground(DrawableManager.getInstance().createStrokedDrawable(mainColor, 1, Color.WHITE, 10));
            mCartNumberTextView.setTextColor(mainColor);

            mCartWrapperOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
         }

        requestCartCount();

    }

    /**
     * Picks the cart destination. A store URL opens the multi-store root on its cart fragment,
     * custom navigation opens the multiple-formats screen and posts its cart event, and otherwise
     * the host activity's cart tab is used.
     */
    private void openCart(){
        if(!StringUtil.isEmpty(storeUrl)){
            Bundle bundle = new Bundle();   //使用新的activity打开商城
            // storeUrl is already known to be non-empty in this branch.
            if (!StringUtil.isEmpty(storeUrl)) {
                bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
            }

            bundle.putString(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CartFragment");
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_MULTISTORE_CART.getValue()));
            startActivityWith(MultiStoreRootActivity.class, bundle);
        }else if(!StringUtil.isEmpty(navList)){  //在使用自定义导航
            // The activity is started before the event is posted, so the opened screen must be
            // registered on the EventBus by the time the event arrives.
            Intent intent = new Intent().setClass(getContext(), ShopMultipleFormatsActivity.class);
            startActivity(intent);
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_SHOPFORMATS_CART.getValue()));

        }else {
            ((YSCBaseActivity) getActivity()).openCartTab();
        }
    }

    /**
     * Reads the child's current style rather than the local field. 0 becomes 1 and any other value
     * becomes 0, which is then applied to the child and to the icon.
     */
    private void toggleListStyle() {

        listStyle = listFragment.mListStyle;
        if (listStyle == 0) {
            listStyle = 1;
        } else {
            listStyle = 0;
        }
        listFragment.setListStyle(listStyle);
        updateStyleIcon(listStyle);
    }

    /**
     * Parses the shop bag reply. Outside the sub-store case it posts each item's goods id and
     * quantity to the EventBus, then fills the float badge or the bottom bar depending on the
     * child's mode.
     */
    private void handleCartResult(String requestData) {
        ResponseParser.parse(requestData, ShopCartModel.class, new ResponseParser.ResponseCallback<ShopCartModel>() {

            @Override
            public void onSuccess(ShopCartModel responseModel) {
                // In a sub-store with a store shop id, this only publishes the count. The badges
                // are updated by whoever receives that post. The bottom cart bar is this screen's
                // own: it is filled below (its count update asks for this reply again, so
                // publishing here would ask without end).
                if(!StringUtil.isEmpty(storeUrl) && !StringUtil.isEmpty(listFragment.storeShopId) && !listFragment.bottomCartMode){
                    //在子商城中,需要发送消息,更新数量角标
                    AppState.postStoreCartCount(responseModel.cart_count, this);
                }else{
                    try {
                        // Any parse failure below, such as a non-numeric goods_number or
                        // select_goods_number, is caught and logged, leaving the views partly
                        // updated.
                        int cartNumber = responseModel.cart_count;
                        List<ValueHolder> tagList = new ArrayList<>();
                        for (GoodsModel goodsModel : responseModel.cart_goods_list) {
                            ValueHolder valuePool = new ValueHolder();
                            valuePool.text = goodsModel.goods_id;
                            valuePool.number = Integer.parseInt(goodsModel.goods_number);
                            tagList.add(valuePool);
                        }

                        EventBus.getDefault().post(new TaggedItemList(EventType.EVENT_UPDATE_GOODS_NUMBER.getValue(), this, tagList));
                        if (listFragment.floatCartMode) {
                            // Two-digit or larger counts get a smaller badge text: 10 gives size
                            // 8, and 9 gives size 10.
                            if (responseModel.cart_count >= 10) {
                                mFloatCartNumberTextView.setTextSize(8);
                            } else {
                                mFloatCartNumberTextView.setTextSize(10);
                            }

                            mFloatCartNumberTextView.setText(String.valueOf(responseModel.cart_count));

                            // The same count is copied to every navigation tab that has a cart
                            // tab, if custom navigation was built.
                            if(shopNavigationHelper != null){
                                for(Map.Entry<String, TabState> entry : shopNavigationHelper.getTabStates().entrySet()){
                                    TabState tabState = entry.getValue();
                                    TabState cartTab = tabState.getCartTab();
                                    if(cartTab != null){
                                        cartTab.updateCartNumber(String.valueOf(responseModel.cart_count));
                                    }
                                }
                            }

                        } else {
                            // The bottom bar works from the selected goods count, not the total
                            // cart count.
                            cartNumber = Integer.parseInt(responseModel.select_goods_number);
                            // With a minimum order price, checkout needs both selected goods and a
                            // dif_price of 0 or less. For example, a start_price of 20 with 2
                            // selected and dif_price "5" stays disabled and shows
                            // dif_price_format. With nothing selected, the start price itself is
                            // shown.
                            if (responseModel.start_price > 0) {
                                if (cartNumber > 0) {
                                    if (Float.parseFloat(responseModel.dif_price) <= 0) {
                                        mCheckoutButton.setEnabled(true);
                                        mCheckoutButton.setText(R.string.goCheckout);
                                    } else {
                                        mCheckoutButton.setEnabled(false);
                                        mCheckoutButton.setText(String.format("还差%s起送", responseModel.dif_price_format));
                                    }
                                } else {
                                    mCheckoutButton.setEnabled(false);
                                    mCheckoutButton.setText(String.format("¥%s起送", responseModel.start_price));
                                }
                            } else {
                                // Without a minimum price, checkout is enabled only when at least
                                // one item is selected.
                                mCheckoutButton.setText(R.string.goCheckout);
                                if (cartNumber > 0) {
                                    mCheckoutButton.setEnabled(true);
                                } else {
                                    mCheckoutButton.setEnabled(false);
                                }
                            }

                            mCartNumberTextView.setText(String.valueOf(responseModel.cart_count));
                            // Empty and non-empty carts swap the cart wrapper and empty icon, and
                            // change the info text's colour, size and content.
                            hasCartItems = responseModel.cart_count > 0;
                            if (hasCartItems) {
                                mCartWrapperTwo.setVisibility(View.VISIBLE);
                                imageView_empty_cart.setVisibility(View.INVISIBLE);
                                textView_info.setTextColor(secondColor);
                                textView_info.setText(responseModel.select_goods_amount_format);
                                textView_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            } else {
                                mCartWrapperTwo.setVisibility(View.INVISIBLE);
                                imageView_empty_cart.setVisibility(View.VISIBLE);
                                textView_info.setTextColor(getResources().getColor(R.color.colorThree));
                                textView_info.setText("购物车为空");
                                textView_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true);
    }

    /**
     * Posts a checkout check to the store host. The reply goes to handleCheckoutResult, which
     * opens CheckoutActivity on success.
     */
    private void requestCheckout() {
        String toUrl = NavListUtils.replaceHost(ApiUrls.API_GO_CHECKOUT, storeUrl);
        HttpRequest request = new HttpRequest(toUrl, HttpRequestType.HTTP_GO_CHECKOUT.getCode(), RequestMethod.POST);
        request.setAjax(true);

        addRequest(request);
    }

    private void handleCheckoutResult(String requestData) {
        ResponseParser.parse(requestData, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            // Set only in onParsed, so onUnauthorized relies on the parser calling onParsed first
            // to have a message to show.
            com.quatevex.common.ResponseModel.Common.ResponseCommonModel response;

            @Override
            public void onUnauthorized() {
                showToast(this.response.message);
                // Login is started with a request code so that its result can trigger a refresh.
                goToLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH);
            }

            @Override
            public void onParsed(ResponseCommonModel responseModel) {
                this.response = responseModel;
            }

            @Override
            public void onSuccess(ResponseCommonModel responseCommonModel) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CheckoutActivity.class);

                // The store URL is forwarded so checkout runs against the same store host.
                if(!StringUtil.isEmpty(storeUrl)){
                    intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                }
                startActivity(intent);
            }
        }, true);
    }

    private void goToLogin(RequestCode requestCode) {
        // The bundle stays null when no store URL is set, so login then starts without extras.
        Bundle bundle = null;
        if(!StringUtil.isEmpty(storeUrl)){
            bundle = new Bundle();
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        startActivityForResultWith(LoginActivity.class, bundle, requestCode.getValue());
    }

}

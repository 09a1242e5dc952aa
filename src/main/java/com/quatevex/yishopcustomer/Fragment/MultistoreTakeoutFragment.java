/*
 * Shows one store of a multi-store shop as a takeout page, with a collapsing header and three or
 * two tabs (goods, optional evaluation, shop info) held as child fragments. onCreateView reads the
 * store URL, theme path and evaluate flag from the arguments, derives shopId from the theme,
 * builds the tabs, then requests the shop info. Each network request carries a code (0 cart count,
 * 1 checkout, 2 shop info) that handleResponseSucceed uses to route the reply to its handler,
 * which then updates the cart bar, checkout button, header or closed page. Actions that need a
 * login store a refreshCallback and open the login screen, and onActivityResult runs that callback
 * when login returns RESULT_OK.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.animation.Animator;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.Other.TaggedItemList;
import com.quatevex.yishopcustomer.Other.ValueHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.View.HomeMenuPopupWindow;
import com.quatevex.yishopcustomer.View.ShopCloseDialog;
import com.quatevex.yishopcustomer.ViewModel.ShopCartModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopOrderCloseModel;
import com.quatevex.yishopcustomer.callback.ActionCallback;
import com.quatevex.yishopcustomer.callback.DrawableCallback;
import com.quatevex.yishopcustomer.callback.LogAnimatorListener;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class MultistoreTakeoutFragment extends YSCBaseFragment implements DrawableCallback {

    /**
     * First tab; the search box writes its keyword into it. It is created in onCreateView after
     * initViews, so the search listeners that use it only touch it when the user acts.
     */
    ShopTakeoutGoodsListFragment goodsListFragment;
    /**
     * Theme path from the arguments; the text after its last '/' becomes shopId, and the whole
     * path plus ".html" forms the goods list page URL.
     */
    private String theme;
    /**
     * Store host from the arguments; it may be empty, in which case page URLs fall back to
     * AppConfig.baseUrl while API URLs go through NavListUtils.replaceHost.
     */
    private String storeUrl;
    @BindView(R.id.layoutStoreName)
    View layoutStoreName;
    @BindView(R.id.fragment_multistore_index_storeNameTextView)
    TextView storeName;
    @BindView(R.id.fragment_multistore_index_locationIv)
    ImageView locationIv;
    @BindView(R.id.fragment_index_title_input_relative_layout)
    RelativeLayout searchRelativeLayout;
    @BindView(R.id.multistore_index_top_etSearch)
    CommonEditText etSearch;
    @BindView(R.id.multistore_index_top_ivSearch)
    ImageView ivSearch;
    @BindView(R.id.store_index_iv_home)
    ImageView homeView;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.fragment_index_title)
    View storeToolbarWrapper;
    @BindView(R.id.activity_shop_toolbarWrapper)
    View shopToolbarWrapper;
    @BindView(R.id.fragment_multistore_index_arrowDownIv)
    ImageView arrowDownIv;
    /**
     * A helper that performs animations with the cart
     */
    GoodsFlyAnimator cartFloatHelper;
    @BindView(R.id.fragment_shop_serviceImageButton)
    ImageView serviceView;
    @BindView(R.id.fragment_shop_goods_list_cartImageView)
    ImageView mCartImageView;
    @BindView(R.id.fragment_shop_goods_list_cartNumberTextView)
    TextView mCartNumberTextView;
    @BindView(R.id.imageView_empty_cart)
    ImageView imageView_empty_cart;
    /**
     * Button to goto checkout
     */
    @BindView(R.id.fragment_shop_goods_list_checkoutButton)
    Button mCheckoutButton;
    /**
     * Bottom bar; hideCartBar slides it down 40dp and showCartBar slides it back up.
     */
    @BindView(R.id.activity_shop_cartWrapperOne)
    View mCartWrapperOne;
    /**
     * Cart icon group; it slides 70dp with the bar and is also the target view of the fly
     * animation.
     */
    @BindView(R.id.activity_shop_cartWrapperTwo)
    View mCartWrapperTwo;

    @BindView(R.id.activity_shop_contentView)
    ViewGroup mContentView;
    @BindView(R.id.coordinatorLayout)
    View coordinatorLayout;
    @BindView(R.id.activity_shop_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.activity_shop_topImageView)
    ImageView mTopImageView;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    /**
     * Tab fragments in display order: goods at index 0, evaluation only when evaluate_show is "1",
     * shop info last; its length must match tabTitles.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Keeps the indicator's selected state; switchTab does the actual fragment swap, so every tab
     * change calls both.
     */
    FragmentContainerHelper tabNavigator = new FragmentContainerHelper();
    /**
     * Only the value "1" adds the evaluation tab.
     */
    private String evaluateShow;
    /**
     * Holds AppState's secondary colour hex and is passed to the cart screen under KEY_MAIN_COLOR.
     */
    protected String mainColor = AppState.getInstance().getSecondaryColorHex();
    protected int themeColorInt = AppState.getInstance().getPrimaryColor();
    @BindView(R.id.activity_shop_takeout_logoImageView)
    ImageView takeoutInfoLogo;
    @BindView(R.id.activity_shop_takeout_info_wrapper)
    View takeoutInfo;

    @BindView(R.id.activity_shop_takeout_nameTextView)
    TextView takeoutInfoName;
    @BindView(R.id.activity_shop_takeout_detail)
    TextView takeoutInfoDetail;


    /**
     * Holds AppState's primary colour hex; besides going to the cart screen, it colours the
     * selected amount text when the cart has items.
     */
    protected String secondColor = AppState.getInstance().getPrimaryColorHex();
    /**
     * 商家信息
     */
    public ResponseShopModel shopModel;

    public String shopId;
    /**
     * Set by switchTab; the search icon uses it to jump back to the goods tab only when another
     * tab is showing.
     */
    int currentTab;

    /**
     * Titles for the indicator; getCount and getTitleView read it, so it is assigned before
     * initTabIndicator runs.
     */
    List<String> tabTitles;
    @BindView(R.id.textView_info)
    TextView textView_info;
    /**
     * Mirrors onHiddenChanged; while true, a closed-shop dialog is not shown.
     */
    public boolean hidden = false;
    /**
     * 是否有购物车商品
     */
    boolean hasCartItems = false;

    @BindView(R.id.takeout_fullcut_flowlayout)
    FlowLayout takeoutFlowLayout;
    private HomeMenuPopupWindow menuPopup;
    /**
     * Full-cut texts collected by showFullcutTags and handed to the article screen as the
     * "fullcut" extra.
     */
    private ArrayList<String> fullcutTexts = new ArrayList<>();

    /**
     * Packs the three strings into the arguments that onCreateView reads; theme must be non-null
     * there because shopId is cut from it with substring.
     */
    public static MultistoreTakeoutFragment newInstance(String storeUrl, String theme, String evaluateShow) {
        MultistoreTakeoutFragment fragment = new MultistoreTakeoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        bundle.putString(RequestKey.KEY_THEME.getValue(), theme);
        bundle.putString("evaluate_show", evaluateShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 去结算
     */
    private void requestCheckoutInfo() {
        // Sent with code 1 so its reply reaches handleCheckoutResult, after which
        // handleResponseSucceed re-enables the checkout button.
        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.CHECKOUT_INFO_URL, storeUrl), 1, RequestMethod.POST);
        request.showLoading = true;
        addRequest(request);
    }

    private void handleCheckoutResult(String responseString) {
        // onParsed stores the parsed model in the callback's own field so onUnauthorized can show
        // its message.
        ResponseParser.parse(responseString, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    /**
                     * The response info
                     */
                    ResponseCommonModel responseModel;

                    /**
                     * On error callback
                     */
                    @Override
                    public void onUnauthorized() {
                        // Shows the server message, then stores a callback that reloads the goods
                        // list once login succeeds; onActivityResult runs it for
                        // REQUEST_CODE_LOGIN_FOR_REFRESH.
                        showToast(responseModel.message);
                        refreshCallback = () -> {
                            try {
                                goodsListFragment.refreshData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        };
                        openLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
                    }

                    /**
                     * On parsed callback
                     */
                    @Override
                    public void onParsed(ResponseCommonModel parsedResult) {
                        responseModel = parsedResult;
                    }

                    /**
                     * On success callback
                     */
                    @Override
                    public void onSuccess(final ResponseCommonModel responseModel) {
                        // The store URL is passed to the checkout screen only when it is
                        // non-empty.
                        Intent intent = new Intent();
                        if (!StringUtil.isEmpty(storeUrl)) {
                            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                        }
                        intent.setClass(getActivity(), CheckoutActivity.class);
                        startActivity(intent);
                    }
                }, true
        );
    }

    @Override
    protected void handleResponseSucceed(int what, String responseString) {
        // Codes match the requests: 0 from requestCartNumber, 1 from requestCheckoutInfo, 2 from
        // requestShopInfo; any other code goes to the base class.
        switch (what) {
            case 0:
                handleCartResponse(responseString);
                break;
            case 1:
                handleCheckoutResult(responseString);
                mCheckoutButton.setEnabled(true);
                break;
            case 2:
                handleShopResponse(responseString);
                break;
            default:
                super.handleResponseSucceed(what, responseString);
                break;
        }
    }


    /**
     * 隐藏购物车条
     */
    private void hideCartBar() {
        // An already hidden bar is left alone, so repeated switches away from the goods tab do not
        // replay the animation.
        if (mCartWrapperOne.getVisibility() == View.INVISIBLE) return;

        // Both views keep their end translation after the animation; showCartBar animates from
        // these same offsets (40dp and 70dp) back to 0.
        ObjectAnimator barAnimator = ObjectAnimator.ofFloat(mCartWrapperOne, "translationY", 0, ViewUtils.dpToPx(getContext(), 40));
        barAnimator.setDuration(100);
        barAnimator.addListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCartWrapperOne.setVisibility(View.INVISIBLE);
            }
        });
        barAnimator.start();
        // When the icon group finishes sliding, updateCartVisibility(false) hides it, or hides the
        // empty-cart image when there are no items.
        ObjectAnimator cartAnimator = ObjectAnimator.ofFloat(mCartWrapperTwo, "translationY", 0, ViewUtils.dpToPx(getContext(), 70));
        cartAnimator.setDuration(100);
        cartAnimator.addListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                updateCartVisibility(false);
            }
        });
        cartAnimator.start();
    }

    /**
     * Adjust mode spreads the titles across the indicator's width; every title gets the same fixed
     * colours, and the underline uses a fixed yellow.
     */
    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        mIndicator.setBackgroundResource(R.drawable.bottom_border_three);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#ffce6f"));
                indicator.setRoundRadius(10);
                indicator.setYOffset(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#777777"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#353535"));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                // A tapped title both moves the indicator and swaps the fragment, the same pair of
                // calls used by the search icon and at startup.
                colorTransitionPagerTitleView.setOnClickListener((View v) -> {
                    tabNavigator.handlePageSelected(index);
                    switchTab(index);
                });
                return colorTransitionPagerTitleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        tabNavigator.attachMagicIndicator(mIndicator);
    }

    /**
     * Opens the cart screen with this store's shopId, both theme colours and the store URL.
     */
    private void openShopCart() {
        Intent intent = ShopCartFragment.getStartIntent(getContext());
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_MAIN_COLOR.getValue(), mainColor);
        intent.putExtra(RequestKey.KEY_SECOND_COLOR.getValue(), secondColor);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        startActivity(intent);
    }

    /**
     * Reads the shop object from shopModel, so it depends on a shop-info reply having been parsed
     * first.
     */
    private void openArticle() {
        Intent intent = ShopArticleFragment.getStartIntent(getContext());
        intent.putExtra(RequestKey.KEY_SHOP_MODEL.getValue(), shopModel.data.shop_info.shop);
        intent.putStringArrayListExtra("fullcut", fullcutTexts);
        startActivity(intent);
    }

    /**
     * Parses the shop-info reply. When orders outside opening hours are disabled ("0") and the
     * shop is not open, the closed page replaces the content and the header is not filled.
     */
    private void handleShopResponse(String responseString) {
        shopModel = JsonUtils.fromJson(responseString, ResponseShopModel.class);
        if (shopModel != null && shopModel.data != null) {
            if (!ViewUtils.isNull(shopModel.data.shop_info) && !ViewUtils.isNull(shopModel.data.shop_info.shop)) {
                if ("0".equals(shopModel.data.shop_info.shop.out_openhour_order_enable) && !shopModel.data.is_opening) {
                    showShopClosed();
                    return;
                }
            }
            // A shop that is closed but still takes orders gets only a dialog with its close
            // image, and only while this fragment is not hidden; filling then continues.
            if (!shopModel.data.is_opening) {
                if (!hidden) new ShopCloseDialog(getContext(), shopModel.data.close_image).show();
            }

            // Overwrites shop.url with the credit image URL; this shop object is the one
            // openArticle later passes on.
            shopModel.data.shop_info.shop.url = shopModel.data.shop_info.credit.credit_img;
            updateServiceIcon(serviceView);
            updateStoreInfo();
            setCollected(shopModel.data.is_collect);
            setFreebuyEnabled(shopModel.data.shop_info.freebuy_enable);
        }
    }

    /**
     * 商家信息
     */
    private void requestShopInfo() {
        // Sent with code 2 and with caching off, so every call fetches fresh data.
        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.SHOP_INFO_URL, storeUrl), 2, RequestMethod.GET);
        request.add("shop_id", shopId);
        request.useCache = false;
        addRequest(request);
    }

    private void showCartBar() {
        // Made visible before animating so the slide-up can be seen; the matching end listener
        // keeps it visible.
        if (mCartWrapperOne.getVisibility() == View.VISIBLE) return;
        mCartWrapperOne.setVisibility(View.VISIBLE);
        //底部导航条上升
        ObjectAnimator barAnimator = ObjectAnimator.ofFloat(mCartWrapperOne, "translationY", ViewUtils.dpToPx(getContext(), 40), 0);
        barAnimator.setDuration(100);
        barAnimator.start();
        barAnimator.addListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCartWrapperOne.setVisibility(View.VISIBLE);
            }
        });
        //显示购物车
        ObjectAnimator cartAnimator = ObjectAnimator.ofFloat(mCartWrapperTwo, "translationY", ViewUtils.dpToPx(getContext(), 70), 0);
        cartAnimator.setDuration(100);
        cartAnimator.start();
        cartAnimator.addListener(new LogAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                updateCartVisibility(true);
            }
        });
    }

    private void switchTab(int tab) {
        // Stored before the transaction so the search icon sees the new tab right away.
        this.currentTab = tab;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int size = fragments.size();
        // Every other tab fragment that is already added gets hidden; ones never shown are skipped
        // because hide needs an added fragment.
        for (int i = 0; i < size; i++) {
            if (i == tab) continue;
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) ft.hide(fragment);
        }
        Fragment fragment = fragments.get(tab);
        // Tabs are added to R.id.container lazily on first selection and are only shown or hidden
        // afterwards, so each keeps its state.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.container, fragment);
        }
        // commitAllowingStateLoss lets the switch go through even if the host state has already
        // been saved.
        ft.commitAllowingStateLoss();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        // Only the goods tab has the cart bar. Its 55dp bottom margin keeps the content clear of
        // the bar; other tabs hide the bar and use margin 0.
        if (tab == 0) {
            showCartBar();
            params.setMargins(0, 0, 0, ViewUtils.dpToPx(getContext(), 55));
        } else {
            hideCartBar();
            params.setMargins(0, 0, 0, ViewUtils.dpToPx(getContext(), 0));
        }
    }

    private void handleCartResponse(String responseString) {
        ResponseParser.parse(responseString, ShopCartModel.class, new ResponseParser.ResponseCallback<ShopCartModel>() {
                    @Override
                    public void onSuccess(final ShopCartModel responseModel) {
                        try {
                            // Builds a goods_id to quantity list and posts it tagged
                            // EVENT_UPDATE_GOODS_NUMBER so listeners can sync their counters with
                            // the cart.
                            List<ValueHolder> countList = new ArrayList<>();
                            for (GoodsModel goodsModel : responseModel.cart_goods_list) {
                                ValueHolder valueHolder = new ValueHolder();
                                valueHolder.text = goodsModel.goods_id;
                                valueHolder.number = Integer.parseInt(goodsModel.goods_number);
                                countList.add(valueHolder);
                            }
                            EventBus.getDefault().post(new TaggedItemList(EventType.EVENT_UPDATE_GOODS_NUMBER.getValue(), this, countList));

                            // The button depends on the selected goods count, while the badge
                            // below uses cart_count.
                            int cart_goods_number = Integer.parseInt(responseModel.select_goods_number);
                            // With a minimum order price, e.g. start_price 20.0: with 0 items
                            // selected the button is disabled and reads "¥20.0起送"; with items but
                            // dif_price "5.5" it stays disabled with the shortfall text; once
                            // dif_price is 0 or less it is enabled.
                            if (responseModel.start_price > 0.0) {

                                if (cart_goods_number > 0) {
                                    if (Float.parseFloat(responseModel.dif_price) <= 0) {
                                        //满足起送金额
                                        mCheckoutButton.setEnabled(true);
                                        mCheckoutButton.setText(R.string.goCheckout);
                                    } else {
                                        //不满足
                                        mCheckoutButton.setEnabled(false);
                                        mCheckoutButton.setText(String.format("还差%s起送", responseModel.dif_price_format));
                                    }
                                } else {
                                    mCheckoutButton.setEnabled(false);
                                    mCheckoutButton.setText(String.format("¥%s起送", responseModel.start_price));
                                }
                            } else {
                                // Without a minimum price the label is always the checkout text,
                                // and it is enabled only when at least one item is selected.
                                mCheckoutButton.setText(R.string.goCheckout);
                                if (cart_goods_number > 0) {
                                    mCheckoutButton.setEnabled(true);
                                } else {
                                    mCheckoutButton.setEnabled(false);
                                }
                            }

                            mCartNumberTextView.setText(String.valueOf(responseModel.cart_count));
                            // Stored so updateCartVisibility, which runs after bar animations,
                            // knows whether to show the cart group or the empty-cart image.
                            hasCartItems = responseModel.cart_count > 0;
                            if (hasCartItems) {
                                mCartWrapperTwo.setVisibility(View.VISIBLE);
                                imageView_empty_cart.setVisibility(View.INVISIBLE);
                                textView_info.setTextColor(Color.parseColor(secondColor));
                                textView_info.setText(responseModel.select_goods_amount_format);
                                textView_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            } else {
                                mCartWrapperTwo.setVisibility(View.INVISIBLE);
                                imageView_empty_cart.setVisibility(View.VISIBLE);
                                textView_info.setTextColor(getResources().getColor(R.color.colorThree));
                                textView_info.setText("购物车为空");
                                textView_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                            }


                        } catch (Exception e) {
                            // A non-numeric count, a null list or any other failure is printed,
                            // and the updates after it are skipped, leaving the earlier UI in
                            // place.
                            e.printStackTrace();
                        }
                    }
                }
                , true);
    }

    /**
     * Initialize views after onCreateView
     */
    protected void initViews() {
        // This fragment uses the store-style toolbar, not the shop one. The view-type tags set
        // here are what onClick switches on.
        shopToolbarWrapper.setVisibility(View.GONE);
        storeToolbarWrapper.setVisibility(View.VISIBLE);
        ViewUtils.setViewType(layoutStoreName, ViewType.VIEW_TYPE_STORE_CHOICE);
        layoutStoreName.setOnClickListener(this);
        ViewUtils.setViewType(homeView, ViewType.VIEW_TYPE_MENU);
        homeView.setOnClickListener(this);
        // Search always runs on the goods tab: it switches there if needed, hides the keyboard,
        // sets the keyword and reloads.
        ivSearch.setOnClickListener(v -> {
            if (currentTab != 0) {
                tabNavigator.handlePageSelected(0);
                switchTab(0);
            }
            ViewUtils.hideKeyboard(etSearch);
            goodsListFragment.setKeyword(etSearch.getText().toString());
            goodsListFragment.reloadData();
        });
        etSearch.setIconLocation(null);
        // Search, Done and unspecified IME actions all go through the same path as tapping the
        // icon.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId ||    // 按下 search
                    EditorInfo.IME_ACTION_DONE == actionId ||
                    EditorInfo.IME_ACTION_UNSPECIFIED == actionId) {
                ivSearch.performClick();
                return true;
            }
            return false;
        });
        // Typing only stores the keyword; the list reloads only on a search action.
        etSearch.setTextWatcherListener((s, count) -> {
            goodsListFragment.setKeyword(etSearch.getText().toString());
        });
        // INVISIBLE rather than GONE, so the more button's space in the toolbar is kept.
        if (!AppState.getInstance().showMoreButton) {
            homeView.setVisibility(View.INVISIBLE);
        }
        // Gives the title a background first, because setTitleStyle(true) returns early when the
        // background is already null.
        viewTitleBg.setBackgroundColor(Color.parseColor("#ff000000"));
        setTitleStyle(true);
    }

    /**
     * Single pending action to run after a successful login; each new login request overwrites it.
     */
    private ActionCallback refreshCallback;

    public void callCustomService() {
        // A logged-out user is sent to login, and the callback re-enters this method once login
        // returns OK.
        if (!AppState.getInstance().isLoggedIn()) {
            refreshCallback = () -> {
                callCustomService();
            };
            openLogin(RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
            return;
        }
        // Channels are tried in order: a yikf_url chat page, then a direct customer ID when
        // customer_type is "2", then a phone call to service_tel; the first match wins.
        if (!ViewUtils.isNull(shopModel) && !ViewUtils.isNull(shopModel.data) && !StringUtil.isEmpty(shopModel.data.yikf_url)) {
            CustomServiceActivity.start(getContext(), shopModel.data.yikf_url);
            return;
        }
        if ((!ViewUtils.isNull(shopModel.data.shop_info.customer_new) && "2".equals(shopModel.data.shop_info.customer_new.customer_type) && !StringUtil.isEmpty(shopModel.data.shop_info.customer_new.customer))) {
            //yi客服的商家客服ID,直连
            ViewUtils.openCustomerChat(getContext(), shopModel.data.shop_info.customer_new.customer);
            return;
        }
        if (!StringUtil.isEmpty(shopModel.data.shop_info.shop.service_tel)) {
            ViewUtils.callPhone(getContext(), shopModel.data.shop_info.shop.service_tel);
            return;
        }
        // Reached when no channel is configured; updateServiceIcon hides the icon in that same
        // case.
        showToast("该店铺未配置客服信息");
    }

    public void openLogin(Integer requestCode) {
        // The result comes back through onActivityResult with the given request code.
        startActivityForResultWith(LoginActivity.class, null, requestCode);
    }

    public void showFullcutTags(List<ShopListItemModel.ShopActivityModel> activities) {
        // Also refreshes the cart count whenever the tags are set.
        requestCartNumber();
        // Old tags and texts are cleared before the empty check, so an empty or null list leaves
        // no stale tags.
        takeoutFlowLayout.removeAllViews();
        fullcutTexts.clear();
        if (StringUtil.isEmpty(activities)) {
            return;
        }
        for (ShopListItemModel.ShopActivityModel activity : activities) {
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shop_takeout_fullcut, null);
            TextView tagTextView = tagView.findViewById(R.id.takeout_tag);
            tagTextView.setText(activity.text);
            fullcutTexts.add(activity.text);
            takeoutFlowLayout.addView(tagView);
        }
    }

    public void updateStoreInfo() {
        // Replaces shop_name with the multi-store name so later users of the shop object, such as
        // the article screen, show the store's name.
        shopModel.data.shop_info.shop.shop_name = shopModel.data.shop_info.multi_store.multi_store_name;
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shopModel.data.shop_info.multi_store.store_logo), takeoutInfoLogo);
        takeoutInfoName.setText(shopModel.data.shop_info.multi_store.multi_store_name);
        // detail_introduce is HTML; Html.fromHtml(...).toString() strips the markup before the
        // notice prefix is added.
        takeoutInfoDetail.setText("公告：" + Html.fromHtml(shopModel.data.shop_info.shop.detail_introduce).toString());
        storeName.setText(shopModel.data.shop_info.multi_store.multi_store_name);
    }

    /**
     * 根据商家信息更新客服图标显示
     */
    public void updateServiceIcon(ImageView serviceView) {
        // Starts hidden and becomes visible if any of the channels that callCustomService tries is
        // configured.
        serviceView.setVisibility(View.GONE);
        if (ViewUtils.isNull(shopModel) || ViewUtils.isNull(shopModel.data)) {
            return;
        }
        if (!StringUtil.isEmpty(shopModel.data.yikf_url)) {
            serviceView.setVisibility(View.VISIBLE);
        }
        if ((!ViewUtils.isNull(shopModel.data.shop_info.customer_new) && "2".equals(shopModel.data.shop_info.customer_new.customer_type) && !StringUtil.isEmpty(shopModel.data.shop_info.customer_new.customer))) {
            serviceView.setVisibility(View.VISIBLE);
        }
        if (!StringUtil.isEmpty(shopModel.data.shop_info.shop.service_tel)) {
            serviceView.setVisibility(View.VISIBLE);
        }
        // No channel means no icon, so no image is loaded.
        if (serviceView.getVisibility() == View.GONE) {
            return;
        }

        // A non-empty AppState aliimIcon is loaded as the icon image URL in place of the default
        // drawable.
        if (!TextUtils.isEmpty(AppState.getInstance().aliimIcon)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(AppState.getInstance().aliimIcon), serviceView);
        } else {
            serviceView.setImageResource(R.mipmap.btn_customer_service);
        }
    }

    public void setCollected(boolean isCollect) {
    }

    public void setFreebuyEnabled(boolean freebuyEnable) {
    }

    public void setTitleStyle(boolean showTransparent) {
        // viewTitleBg's background acts as the state flag: null means the transparent style is in
        // place. The early returns keep the AppBarLayout offset callback from rebuilding
        // ImmersionBar on every scroll step.
        if (showTransparent) {
            if (viewTitleBg.getBackground() == null) {
                return;
            }
            statusBarView.setBackground(null);
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.navigationBarColor(R.color.white);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.statusBarDarkFont(false);
            immersionBar.init();
            viewTitleBg.setBackground(null);
            layoutStoreName.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#33ffffff", 20));
            locationIv.setImageResource(R.mipmap.ic_store_location);
            storeName.setTextColor(Color.WHITE);
            arrowDownIv.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_triangle_down_dark, Color.WHITE));
            searchRelativeLayout.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#32f3f5f7", 20));
            etSearch.setHintTextColor(Color.WHITE);
            etSearch.setTextColor(Color.WHITE);
            ivSearch.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_search, Color.WHITE));
            homeView.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_more_dark, Color.WHITE));
        } else {
            // Solid style: white status bar and title, dark status-bar text and grey icons, used
            // once the header has scrolled at all.
            if (viewTitleBg.getBackground() != null) {
                return;
            }
            statusBarView.setBackgroundColor(Color.WHITE);
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.navigationBarColor(R.color.white);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.statusBarDarkFont(true, 0.3f);
            immersionBar.init();
            viewTitleBg.setBackgroundColor(Color.WHITE);
            layoutStoreName.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#f0f2f5", 20));
            locationIv.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_store_location, Color.parseColor("#666666")));
            storeName.setTextColor(Color.parseColor("#666666"));
            arrowDownIv.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_triangle_down_dark, Color.parseColor("#666666")));
            searchRelativeLayout.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#f0f2f5", 20));
            etSearch.setHintTextColor(Color.parseColor("#666666"));
            etSearch.setTextColor(Color.parseColor("#666666"));
            ivSearch.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_search, Color.parseColor("#9e9d9d")));
            homeView.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_more_dark, Color.parseColor("#666666")));
        }
    }

    @Override
    public void setDrawableBounds(Drawable drawable, int fromX, int fromY, int score) {
        // The helper is null when its creation threw or no target view was found, and then no fly
        // animation runs.
        if (cartFloatHelper == null) return;
        // This forwards the goods list's image to the fly animation; the goods list is given this
        // fragment through setCartAnimationListener.
        cartFloatHelper.flyFromView(drawable, fromX, fromY, score);
    }

    public void showMenuPopup() {
        // Created once and reused; the click handler dismisses it after any item.
        if (menuPopup == null) {
            menuPopup = new HomeMenuPopupWindow(getActivity(), 3, (View v) -> {
                switch (v.getId()) {
                    case R.id.activity_base_categoryMenu:// 分类
                        Bundle bundle = new Bundle();
                        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                        bundle.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
                        bundle.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                        // The category list URL is the store URL, or AppConfig.baseUrl when that
                        // is empty, followed by "/shop/list.html".
                        bundle.putString(RequestKey.KEY_API.getValue(), (StringUtil.isEmpty(storeUrl) ? AppConfig.baseUrl : storeUrl) + "/shop/list.html");
                        startActivityWith(ShopGoodsListActivity.class, bundle);
                        break;
                    case R.id.activity_base_cartMenu:// 购物车
                        // Cart and user items post EVENT_OPEN_MULTISTORE_TAB_NUMBER with tab
                        // number "2" or "3" instead of opening a screen.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_MULTISTORE_TAB_NUMBER.getValue(), "2"));
                        break;
                    case R.id.activity_base_userMenu:// 用户
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_MULTISTORE_TAB_NUMBER.getValue(), "3"));
                        break;

                }
                menuPopup.dismiss();
            });
        }
        // Shows the popup if hidden and hides it if showing, anchored to the window's decor view.
        menuPopup.toggle(getActivity().getWindow().getDecorView());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK login runs the pending callback; a cancelled login leaves it stored but
        // not run. Other request codes go to the base class.
        if (RequestCode.fromValue(requestCode) == RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != refreshCallback) {
                    refreshCallback.onAction();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Click event callback
     */
    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped. Any exception from a handler is printed and swallowed, so
        // a failing action does not end the click.
        if (ViewUtils.isFastClick())
            return;
        try {
            Intent intent;
            ViewType viewType = ViewUtils.getViewType(view);
            switch (viewType) {
                case VIEW_TYPE_CART:
                    openShopCart();
                    break;
                case VIEW_TYPE_CHECKOUT:
                    requestCheckoutInfo();
                    break;
                case VIEW_TYPE_SERVICE:
                    callCustomService();
                    break;
                case VIEW_TYPE_MENU:
                    showMenuPopup();
                    break;
                case VIEW_TYPE_ARTICLE:
                    openArticle();
                    break;
                case VIEW_TYPE_STORE_CHOICE:
                    // Opens the store chooser for this shopId.
                    intent = MultiStoreChoiceFragment.getStartIntent(getContext());
                    intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, ahead of onCreateView, which starts with super.onCreateView.
        layoutResId = R.layout.fragment_store_takeout_index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every bound view used below is read after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //多店的url
        storeUrl = getArguments().getString(RequestKey.KEY_STORE_URL.getValue());
        // Arguments are read here rather than in onCreate; initViews and the rest of this method
        // rely on them.
        theme = getArguments().getString(RequestKey.KEY_THEME.getValue());
        evaluateShow = getArguments().getString("evaluate_show");

        // Handle views
        setFullHeight(statusBarView);//设置一下沉浸式
        initViews();//初始化一下组件
        //客服入口
        ViewUtils.setViewType(serviceView, ViewType.VIEW_TYPE_SERVICE);
        // Each clickable view gets a view-type tag and this fragment as listener, so onClick
        // routes by the tag.
        serviceView.setOnClickListener(this);
        ViewUtils.setViewType(mCartImageView, ViewType.VIEW_TYPE_CART);
        mCartImageView.setOnClickListener(this);
        // Cart icon, badge and checkout button are tinted with the primary colour; the button's
        // selector gives disabled and enabled states their own looks.
        mCartImageView.setImageDrawable(ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_shop_cart_selected, themeColorInt));
        ViewUtils.setViewType(takeoutInfoDetail, ViewType.VIEW_TYPE_ARTICLE);
        takeoutInfoDetail.setOnClickListener(this);
        ViewUtils.setViewType(takeoutInfoName, ViewType.VIEW_TYPE_ARTICLE);
        takeoutInfoName.setOnClickListener(this);
        ViewUtils.setViewType(mCheckoutButton, ViewType.VIEW_TYPE_CHECKOUT);
        mCheckoutButton.setOnClickListener(this);
        mCheckoutButton.setBackground(DrawableManager.getInstance().createEnabledStateSelector(themeColorInt));

        mCartNumberTextView.setBackground(DrawableManager.getInstance().createStrokedDrawable(themeColorInt, 1, Color.WHITE, 10));
        mCartNumberTextView.setTextColor(themeColorInt);
        // The bar takes its own taps with a no-op listener, so they do not reach views beneath it.
        mCartWrapperOne.setOnClickListener(MultistoreTakeoutFragment::emptyClick);
        //控制AppBarLayout的滚动效果
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            // verticalOffset is 0 when expanded and negative while collapsing; the top image moves
            // at a sixth of the speed, so offset -60 gives scrollTo(0, 10).
            mTopImageView.scrollTo(0, -verticalOffset / 6);
            int[] location = new int[2];
            mIndicator.getLocationInWindow(location);
            // The indicator's window Y falls by as much as the offset, so maxChange stays near its
            // expanded Y minus 150. Example: expanded Y 650 and offset -100 gives Y 550, maxChange
            // 500 and alpha 1 - 100/500 = 0.8.
            int maxChange = location[1] - verticalOffset - 150;
            float alpha = 1 - Math.abs(verticalOffset) * 1.0f / maxChange;
            // Any scroll away from fully expanded switches the title to the solid style, and the
            // title returns to transparent only at offset 0.
            if (verticalOffset != 0) setTitleStyle(false);
            else setTitleStyle(true);
            takeoutInfo.setAlpha(alpha);
        });
        /*
         * Prepare the flying animation
         */
        try {
            // Reset to null first so a failed creation leaves no helper, and setDrawableBounds and
            // setLevel then do nothing.
            cartFloatHelper = null;
            View targetView = mCartWrapperTwo;
            ViewGroup viewGroup = mContentView;
            if (targetView != null) {
                cartFloatHelper = new GoodsFlyAnimator(getContext(), viewGroup, targetView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Takes the text after the last '/', e.g. "/theme/takeout/123" gives "123"; with no '/',
        // lastIndexOf returns -1 and the whole theme is used.
        shopId = theme.substring(theme.lastIndexOf("/") + 1);
        // Goods page URL = store URL (or AppConfig.baseUrl when empty) + theme + ".html"; the
        // listener lets the goods list call setDrawableBounds and setLevel.
        goodsListFragment = ShopTakeoutGoodsListFragment.newInstance(storeUrl, shopId, (StringUtil.isEmpty(storeUrl) ? AppConfig.baseUrl : storeUrl) + theme + ".html");
        goodsListFragment.setCartAnimationListener(this);
        goodsListFragment.setCartAnimationListener(this);
        fragments.add(goodsListFragment);

        // The evaluation tab sits between goods and shop info, and the titles list is chosen to
        // match: three titles with it, two without.
        if ("1".equals(evaluateShow)) {
            fragments.add(ShopEvaluateFragment.newInstance(storeUrl, shopId, (StringUtil.isEmpty(storeUrl) ? AppConfig.baseUrl : storeUrl) + "/theme/takeout/comment.html"));
            tabTitles = Arrays.asList("商品", "评价", "商家");
        } else {
            tabTitles = Arrays.asList("商品", "商家");
        }
        fragments.add(ShopTakeoutInfoFragment.newInstance(storeUrl, shopId, (StringUtil.isEmpty(storeUrl) ? AppConfig.baseUrl : storeUrl) + "/theme/takeout/info.html"));
        // Needs tabTitles and fragments filled first, since the adapter reads tabTitles.
        initTabIndicator();

        // Selects tab 0 without animation, then switchTab adds the goods fragment and shows the
        // cart bar; the shop info request follows last.
        tabNavigator.handlePageSelected(0, false);
        switchTab(0);
        requestShopInfo();

        return view;
    }

    static void emptyClick(View v) {
    }

    /**
     * Event handler
     */
    @Override
    public void onEvent(EventMessage event) {
        // Both cart-change events lead to a fresh cart count request.
        switch (EventType.fromValue(event.getType())) {
            case EVENT_UPDATE_STORE_CART_NUMBER:
            case EVENT_UPDATE_CART_NUMBER:
                requestCartNumber();
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so handleShopResponse can skip the closed-shop dialog while this fragment is
        // hidden.
        this.hidden = hidden;
    }

    /**
     * 门店
     */
    public void showShopClosed() {
        // Fills the closed page with the multi-store name, its close image and the shop's opening
        // time, and adds it to the root activity's fragment container; the host must be a
        // MultiStoreRootActivity because of the cast that follows.
        ShopOrderCloseModel closeModel = new ShopOrderCloseModel();
        closeModel.shop_name = shopModel.data.shop_info.multi_store.multi_store_name;
        closeModel.close_image = shopModel.data.shop_info.multi_store.close_image;//多店来的图片
        closeModel.open_time = shopModel.data.shop_info.opening_time;
        closeModel.containerId = R.id.activity_root_fragmentContainer;
        ShopOrderCloseFragment.addTo(getActivity().getSupportFragmentManager(), closeModel);
        ((MultiStoreRootActivity) getActivity()).hideStatusBarView();
    }


    /**
     * Update and show/hide cart information
     */
    void updateCartVisibility(boolean businessDayShouldShow) {
        //如果有商品
        if (hasCartItems) {
            // With items, the flag shows or hides the cart group and the empty-cart image stays
            // hidden.
            if (businessDayShouldShow) {
                mCartWrapperTwo.setVisibility(View.VISIBLE);
            } else {
                mCartWrapperTwo.setVisibility(View.INVISIBLE);
            }
            imageView_empty_cart.setVisibility(View.INVISIBLE);
        } else {
            // Without items, the cart group is GONE and the empty-cart image follows the flag
            // instead.
            mCartWrapperTwo.setVisibility(View.GONE);
            if (businessDayShouldShow) {
                imageView_empty_cart.setVisibility(View.VISIBLE);
            } else {
                imageView_empty_cart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 购物车数量
     */
    public void requestCartNumber() {
        // Sent with code 0 and no cache, so handleCartResponse always gets the current cart state
        // for this shopId.
        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.CART_NUMBER_URL, storeUrl), 0);
        request.showLoading = true;
        request.useCache = false;
        request.add("shop_id", shopId);
        addRequest(request);
    }


    /**
     * Callback for Cart fragment
     */
    @Override
    public void setLevel(int quantity) {
        // Shows the given quantity at the cart target through the fly helper, if it was created.
        if (cartFloatHelper == null) {
            return;
        }
        cartFloatHelper.showScoreAtTarget(quantity);
    }
}

/*
 * Shows one product as a swipeable pager of a goods page and a detail page, with a tab indicator
 * on top and a review page appended once addReviewTab is called. The goods, detail and review
 * fragments get the launching intent's extras as arguments. The goods fragment held in
 * indexFragment is the shared source of shopId, storeUrl, skuId, goodsId and isMultiStore. The
 * navigation overrides read these to route cart, home, user and shop-list requests into the
 * multi-store screens whenever storeUrl is set, and to the base behaviour otherwise. Public
 * methods show or hide overlays above the pager: store header, half-price banner, sold-out bar and
 * out-of-hours notice.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.quatevex.yishopcustomer.Adapter.FragmentListPagerAdapter;
import com.quatevex.yishopcustomer.Fragment.GoodsDetailFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsImageDetailFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsIndexFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsIndexImageDetailFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsReviewFragment;
import com.quatevex.yishopcustomer.Fragment.HalfPrice.HalfPriceFragment;
import com.quatevex.yishopcustomer.Fragment.MultiStoreChoiceFragment;
import com.quatevex.yishopcustomer.Fragment.ReachbuyCartFragment;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultistoreChoiceModel;
import com.quatevex.yishopcustomer.ResponseModel.OuthourModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.NoScrollViewPager;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class GoodsActivity extends YSCBaseActivity implements GoodsIndexFragment.OnTabSwitchListener {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.img_cart)
    ImageView img_cart;

    @BindView(R.id.btn_more_dark)
    ImageView btn_more_dark;

    /**
     * The store header views are looked up in initStoreViews rather than bound, and stay hidden
     * until showStore reveals storeGroup.
     */
    Group storeGroup;
    ImageView storeLogo;
    TextView storeNameView;
    TextView storeSwitchView;

    //底部按钮布局
    public LinearLayout bottomButtonLayout;
    /**
     * These and bottomButtonLayout are filled by initBottomButtons; they are public, so code
     * outside this class can reach them.
     */
    public LinearLayout addToCartLayout;
    public TextView addToCartTextOne;
    public LinearLayout buyNowLayout;
    public TextView addToCartTextTwo;
    public TextView buyDisableLayout;

    /**
     * Found in onCreate, not bound; titleView and magicIndicator are hidden by showStore.
     */
    public TextView titleView;
    public MagicIndicator magicIndicator;
    public NoScrollViewPager viewPager;
    public LinearLayout selloutLayout;
    public TextView showChangeStoreView;

    @BindView(R.id.layout_out_openhour)
    View layoutOutOpenhour;

    @BindView(R.id.tv_open_time)
    TextView tv_open_time;

    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Source of the tab count and labels read by the navigator adapter; it must match the titles
     * given to pagerAdapter, and addReviewTab replaces both with three entries.
     */
    private List<String> tabTitles = Arrays.asList("商品", "详情");


    private GoodsIndexFragment indexFragment;
    private GoodsDetailFragment detailFragment;
    private GoodsReviewFragment reviewFragment;

    /**
     * List position is the pager index: 0 goods, 1 detail, and 2 review once added.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Keeps addReviewTab from appending a second review page.
     */
    private boolean reviewAdded = false;

    @BindView(R.id.video_full_screen)
    public FrameLayout fullScreenView;

    @BindView(R.id.half_price_bottom_layout)
    LinearLayout halfPriceBottomLayout;

    @BindView(R.id.half_price_title)
    TextView halfPriceTvTitle;

    @BindView(R.id.half_price_tv_time_tip)
    TextView halfPriceTvTimeTip;

    @BindView(R.id.half_price_cdv)
    CountdownView halfPriceCountdownView;

    @BindView(R.id.half_price_tv_action)
    TextView halfPriceTvAction;

    @BindView(R.id.half_price_iv_close)
    View halfPriceTvClose;

    /**
     * A non-empty rcId from the "rc_id" extra opens that reach-buy cart; otherwise a multi-store
     * product opens the store's cart and any other goes through openCartTab, which itself checks
     * storeUrl.
     */
    private void openCart() {
        if (TextUtils.isEmpty(rcId)) {
            if (indexFragment.isMultiStore) {
                MultiStoreRootActivity.launch(this, indexFragment.shopId,
                        indexFragment.storeUrl, "CartFragment");
            } else {
                openCartTab();
            }
        } else {
            ReachbuyCartFragment.launch(this, rcId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // layoutId must be set before super.onCreate, and the bound views are used right after it
        // returns.
        layoutId = R.layout.activity_goods;

        super.onCreate(savedInstanceState);

        img_back.setOnClickListener(v -> finish());
        img_cart.setOnClickListener(v -> openCart());
        btn_more_dark.setOnClickListener(v -> {
            // menuMode is set to 3 before initPopupMenu builds moreMenu, which is then toggled
            // from the window's decor view.
            menuMode = 3;
            initPopupMenu();
            moreMenu.toggle(getWindow().getDecorView());
        });

        initStoreViews();

        magicIndicator = findViewById(R.id.activity_goods_indicator);
        viewPager = findViewById(R.id.activity_goods_vp);
        titleView = findViewById(R.id.activity_goods_title);
        indexFragment = new GoodsIndexFragment();
        detailFragment = new GoodsDetailFragment();
        Fragment goodsImageDetailFragment = new GoodsImageDetailFragment();
        Fragment goodsIndexImageDetailFragment = new GoodsIndexImageDetailFragment();
        // The order here fixes the page indices that onTabSwitch and onKeyDown rely on.
        fragments.add(indexFragment);
        fragments.add(detailFragment);


        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"商品", "详情"});
        viewPager.setAdapter(pagerAdapter);

        // With at most three pages, a limit of 3 keeps all of them in memory while swiping.
        viewPager.setOffscreenPageLimit(3);

        //tab index
        magicIndicator.setVisibility(View.VISIBLE);
        initTabs();

        indexFragment.setOnTabSwitchListener(this);
        // Each fragment's arguments get the intent extras, either set as new or merged into those
        // it already has.
        if (goodsIndexImageDetailFragment.getArguments() == null) {
            goodsIndexImageDetailFragment.setArguments(getIntent().getExtras());
        } else {
            goodsIndexImageDetailFragment.getArguments().putAll(getIntent().getExtras());
        }
        if (goodsImageDetailFragment.getArguments() == null) {
            goodsImageDetailFragment.setArguments(getIntent().getExtras());
        } else {
            goodsImageDetailFragment.getArguments().putAll(getIntent().getExtras());
        }

        Bundle extras = getIntent().getExtras();
        if (indexFragment.getArguments() == null) {
            indexFragment.setArguments(getIntent().getExtras());
        } else {
            indexFragment.getArguments().putAll(getIntent().getExtras());
        }
        if (detailFragment.getArguments() == null) {
            detailFragment.setArguments(getIntent().getExtras());
        } else {
            detailFragment.getArguments().putAll(getIntent().getExtras());
        }

        // rcId decides the cart route in openCart.
        rcId = extras.getString("rc_id");

        //初始化底部按钮布局
        initBottomButtons();
    }

    private String rcId;

    private void initBottomButtons() {
        bottomButtonLayout = findViewById(R.id.fragment_goods_bottom_button_layout);
        //底部加入购物车按钮
        addToCartLayout = findViewById(R.id.fragment_goods_add_to_cart_button);
        //底部加入购物车按钮文字
        addToCartTextOne = findViewById(R.id.fragment_goods_add_to_cart_button_one);
        //底部现在购买按钮
        buyNowLayout = findViewById(R.id.fragment_goods_buy_now_button);
        //底部加入购物车按钮文字
        addToCartTextTwo = findViewById(R.id.fragment_goods_add_to_cart_button_two);
        //底部按钮为禁购状态
        buyDisableLayout = findViewById(R.id.fragment_goods_buy_disable_buttonLayout);

        // With customTheme on, both buttons take the runtime primary colour; otherwise they use
        // the fixed colorPrimary and colorCyan resources.
        if (AppState.getInstance().customTheme) {
            buyDisableLayout.setBackgroundColor(AppState.getInstance().getPrimaryColor());
            buyNowLayout.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        } else {
            buyDisableLayout.setBackgroundResource(R.color.colorPrimary);
            buyNowLayout.setBackgroundResource(R.color.colorCyan);
        }
    }

    /**
     * The adapter reads tabTitles on every call, so after addReviewTab swaps the list and notifies
     * the navigator, a third tab appears. Clicking a title moves the pager, and
     * ViewPagerHelper.bind moves the indicator when the pager is swiped.
     */
    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // A 2 dp underline is converted to pixels for this screen.
                indicator.setLineHeight(ViewUtils.dpToPx(GoodsActivity.this, 2.0F));
                indicator.setColors(AppState.getInstance().getPrimaryColor());
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.colorOne));
                pagerTitleView.setSelectedColor(AppState.getInstance().getPrimaryColor());
                pagerTitleView.setText(tabTitles.get(index));
                pagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return pagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void initStoreViews() {
        storeGroup = findViewById(R.id.activity_goods_group_store);
        storeLogo = findViewById(R.id.activity_goods_iv_store_logo);
        storeNameView = findViewById(R.id.activity_goods_tv_store_name);
        storeSwitchView = findViewById(R.id.activity_goods_tv_store_switch);
        selloutLayout = findViewById(R.id.layoutSellout);
        showChangeStoreView = findViewById(R.id.tv_change_store);
    }

    /**
     * Opens the store chooser tagged with this class's simple name as the type, the chosen store's
     * shop id, and a search value built from the sku, e.g. skuId "123" gives "/goods/123".
     */
    public void openStoreChoice(MultistoreChoiceModel.MultistoreInfo info) {
        Intent intent = MultiStoreChoiceFragment.getStartIntent(this);
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_TYPE.getValue(), GoodsActivity.class.getSimpleName());
        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), info.shop_id);
        bundle.putString(RequestKey.KEY_SEARCH_VALUE.getValue(), "/goods/" + indexFragment.skuId);
        bundle.putString(RequestKey.KEY_SKU_ID.getValue(), indexFragment.skuId);
        bundle.putString(RequestKey.KEY_GOODS_ID.getValue(), indexFragment.goodsId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The more button's visibility follows showMoreButton and is refreshed together with the cart
     * icon.
     */
    public void updateCartIcon(boolean haveItem) {
        // The circle variant marks a cart with items; onEvent passes true when
        // AppState.getCartCount() is above zero.
        if (haveItem) {
            img_cart.setImageResource(R.mipmap.btn_cart_dark_circle);
        } else {
            img_cart.setImageResource(R.mipmap.btn_cart_dark);
        }
        img_cart.setVisibility(View.VISIBLE);

        btn_more_dark.setVisibility(AppState.getInstance().showMoreButton ? View.VISIBLE : View.GONE);
    }

    public void showStore(MultistoreChoiceModel.MultistoreInfo info) {
        // Swiping is switched off and the title and tabs hidden, so the store header takes the tab
        // bar's place; the name opens the store's home and the switch link reopens the chooser for
        // the same store info.
        viewPager.setNoScroll(true);
        titleView.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.GONE);
        storeNameView.setText(info.store_name);
        ViewUtils.loadImage(this, info.store_logo, storeLogo);
        storeGroup.setVisibility(View.VISIBLE);

        storeNameView.setOnClickListener(view -> {
            MultiStoreRootActivity.launch(this, indexFragment.shopId, indexFragment.storeUrl,
                    "MultistoreIndexFragment");
        });

        storeSwitchView.setOnClickListener(view -> openStoreChoice(info));
    }

    /**
     * True until the banner has been shown once; showHalfPrice clears it, so later calls with an
     * activity id change nothing.
     */
    private boolean halfPriceShown = true;

    public void showHalfPrice(String actId, String title, long timeDiff, String halfStatus, int status) {
        // An empty actId hides the banner on every call, since this check comes before the
        // one-shot flag.
        if (StringUtil.isEmpty(actId)) {
            halfPriceBottomLayout.setVisibility(View.GONE);
            return;
        }

        //只在第一次时显示
        if (!halfPriceShown) {
            return;
        }
        halfPriceShown = false;
        halfPriceBottomLayout.setVisibility(View.VISIBLE);
        halfPriceBottomLayout.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#8C000000", 6));
        halfPriceTvTitle.setText(title);
        // halfStatus "0" selects the countdown-to-start label; any other value selects the
        // countdown-to-end label.
        halfPriceTvTimeTip.setText("0".equals(halfStatus) ? "距开始仅剩" : "距结束仅剩");
        //到点更新参数
        halfPriceCountdownView.start(timeDiff * 1000);
        // timeDiff is in seconds and the countdown takes milliseconds, so 90 becomes 90000; at
        // zero the goods fragment refreshes, though a later showHalfPrice call will not restart
        // the banner because halfPriceShown is already false.
        halfPriceCountdownView.setOnCountdownEndListener(cv -> indexFragment.refresh());
        // Status 24 makes the action link INVISIBLE, keeping its space; any other status shows it
        // and opens the half-price page for actId.
        if (status == 24) {
            halfPriceTvAction.setVisibility(View.INVISIBLE);
        } else {
            halfPriceTvAction.setVisibility(View.VISIBLE);
            halfPriceTvAction.setOnClickListener(v -> {
                HalfPriceFragment.launch(this, actId, indexFragment.storeUrl);
            });
        }
        //关闭
        halfPriceTvClose.setOnClickListener(v -> {
            // Stopping the countdown first keeps its end listener from refreshing after the user
            // closed the banner.
            halfPriceCountdownView.stop();
            halfPriceBottomLayout.setVisibility(View.GONE);
        });
    }

    public void showChangeStore() {
        selloutLayout.setVisibility(View.VISIBLE);
        // The sold-out bar's link asks the goods fragment to change store; hideSellout removes the
        // bar again.
        showChangeStoreView.setOnClickListener(view -> indexFragment.changeStore());
    }

    @Override
    public void openCartTab() {
        // A non-empty storeUrl marks a multi-store product, so the cart opens inside that store's
        // screens; otherwise the base tab is used.
        if (!StringUtil.isEmpty(indexFragment.storeUrl)) {
            MultiStoreRootActivity.launch(this, indexFragment.shopId, indexFragment.storeUrl,
                    "CartFragment");
        } else {
            super.openCartTab();
        }
    }

    @Override
    protected void openShopList() {
        // The shop id is stored under both the shop and request-shop keys, and the list API is the
        // store URL plus "/shop/list.html".
        if (!StringUtil.isEmpty(indexFragment.storeUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), indexFragment.shopId);
            bundle.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), indexFragment.shopId);
            bundle.putString(RequestKey.KEY_STORE_URL.getValue(), indexFragment.storeUrl);
            bundle.putString(RequestKey.KEY_API.getValue(), indexFragment.storeUrl + "/shop/list.html");
            openActivity(ShopGoodsListActivity.class, bundle);
        } else {
            super.openShopList();
        }
    }

    @Override
    public void onTabSwitch(String name) {
        // The name argument is not read; index 2 is the review page once addReviewTab has added
        // it.
        viewPager.setCurrentItem(2);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void openIndexTab() {
        // Same storeUrl routing as openCartTab, to the store's home page.
        if (!StringUtil.isEmpty(indexFragment.storeUrl)) {
            MultiStoreRootActivity.launch(this, indexFragment.shopId, indexFragment.storeUrl,
                    "MultistoreIndexFragment");
        } else {
            super.openIndexTab();
        }
    }

    @Override
    public void openUserTab() {
        // Same storeUrl routing as openCartTab, to the store's user page.
        if (!StringUtil.isEmpty(indexFragment.storeUrl)) {
            MultiStoreRootActivity.launch(this, indexFragment.shopId, indexFragment.storeUrl, "UserFragment");
        } else {
            super.openUserTab();
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // Only cart-count updates are handled here; every other event type goes to the base
        // activity.
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_UPDATE_CART_NUMBER:
                updateCartIcon(AppState.getCartCount() > 0);
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On a multi-store product showing page 2, Back returns to page 0; otherwise it leaves
            // full-screen video or finishes. super.onKeyDown is reached only for other keys.
            if (indexFragment.isMultiStore && viewPager.getCurrentItem() == 2) {
                viewPager.setCurrentItem(0);
                return false;
            } else {
                exitFullScreen();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitFullScreen() {
        // While a video fills fullScreenView, Back empties and hides it, asks for portrait
        // orientation except on API level 26, and clears the full-screen window flag; with no such
        // video the activity finishes.
        if (fullScreenView.getVisibility() == View.VISIBLE) {
            fullScreenView.removeAllViews();
            fullScreenView.setVisibility(View.GONE);
            if (26 != Build.VERSION.SDK_INT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            finish();
        }
    }

    private String requestId;

    public String getRequestId() {
        // Made lazily once and then kept, so every caller during this activity's life gets the
        // same random id.
        if (TextUtils.isEmpty(requestId)) {
            requestId = UUID.randomUUID().toString();
        }

        return requestId;
    }

    public void hideSellout() {
        selloutLayout.setVisibility(View.GONE);
    }

    public void checkOutOpenHour(String shop_id) {
        // The default URL puts the shop id after the base URL, e.g. shop_id "12" gives base +
        // "/12/shop/index/out-openhour-order-enable"; a non-empty storeUrl replaces that prefix.
        String url = ViewUtils.getBaseUrl() + "/" + shop_id + "/shop/index/out-openhour-order-enable";
        if (!StringUtil.isEmpty(indexFragment.storeUrl)) {
            url = indexFragment.storeUrl + "/shop/index/out-openhour-order-enable";
        }
        HttpRequest request = new HttpRequest(url, -10);
        NoHttp.getRequestQueueInstance().add(-10, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ResponseParser.parse(response.get(), OuthourModel.class, new ResponseParser.ResponseCallback<OuthourModel>() {

                    @Override
                    public void onFailure(String message) {
                        // A response that fails to parse leaves the out-of-hours notice hidden.
                        layoutOutOpenhour.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(OuthourModel model) {
                        // The opening-time row, the text view's parent, is shown only for a
                        // non-empty opening_time; the notice itself is shown either way.
                        if (!StringUtil.isEmpty(model.data.opening_time)) {
                            tv_open_time.setText(model.data.opening_time + " " + "开始营业");
                            ((LinearLayout) tv_open_time.getParent()).setVisibility(View.VISIBLE);
                        } else {
                            ((LinearLayout) tv_open_time.getParent()).setVisibility(View.GONE);
                        }
                        layoutOutOpenhour.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        layoutOutOpenhour.setVisibility(View.VISIBLE);
                        // swallows clicks so they don't reach the views underneath
                        layoutOutOpenhour.setOnClickListener(view -> {
                        });
                    }
                });
            }
        });
    }


    public void addReviewTab(boolean showReview, String sku_id) {
        // Runs once, and only when showReview is true: the review page gets the intent extras plus
        // the given sku id, then the adapter, tabTitles and navigator all switch to three titles
        // so pager and tabs agree.
        if (showReview && !reviewAdded) {
            reviewAdded = true;
            reviewFragment = new GoodsReviewFragment();
            fragments.add(reviewFragment);
            Bundle extras = getIntent().getExtras();
            extras.putString(RequestKey.KEY_SKU_ID.getValue(), sku_id);
            if (reviewFragment.getArguments() == null) {
                reviewFragment.setArguments(extras);
            } else {
                reviewFragment.getArguments().putAll(extras);
            }

            pagerAdapter.setTitles(new String[]{"商品", "详情", "评价"});
            pagerAdapter.setFragments(fragments);
            tabTitles = Arrays.asList("商品", "详情", "评价");
            magicIndicator.getNavigator().notifyDataSetChanged();
        }
    }
}

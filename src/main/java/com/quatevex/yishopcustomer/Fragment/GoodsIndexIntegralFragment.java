/*
 * Shows one item that can be exchanged for points and lets the user exchange, collect or open its
 * shop. onCreate takes the goods id from the host activity's intent, onCreateView wires the views
 * and the host's buttons and then starts the goods request. Every response returns through
 * handleResponseSucceed, which branches on the request code: HTTP_GOODS fills the page and the
 * collected state, HTTP_COLLECT flips that state, and HTTP_CART_ADD_GIFT opens the points checkout
 * or, when unauthorized, the login screen. shopId, goodsId and collected are shared across these
 * steps, and the host must be a GoodsIntegralActivity because its buttons are cast to and used
 * directly.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.GoodsIntegralActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.ResponseModel.Integral.IntegralGoodsInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Integral.IntegralGoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.MyScrollView;
import com.quatevex.yishopcustomer.View.ScrollWebView;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 积分商品 (GoodsIntegralActivity): images, name, points, exchange count and period, the shop and
 * the description; the activity's exchange button exchanges one piece and opens the points
 * checkout.
 */
public class GoodsIndexIntegralFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_goods_index_scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.viewLoading)
    View viewLoading;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fragment_goods_shop_info_layout)
    View fragment_goods_shop_info_layout;
    @BindView(R.id.fragment_goods_name)
    TextView mGoodsName;
    @BindView(R.id.fragment_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.fragment_goods_sale_number)
    TextView mGoodsSaleNumber;
    @BindView(R.id.linearlayout_goods_desc_line)
    View linearlayout_goods_desc_line;
    @BindView(R.id.viewDividingline)
    View viewDividingline;
    @BindView(R.id.fragment_goods_shop_normal_info_layout)
    RelativeLayout mShopLayout;
    @BindView(R.id.fragment_goods_shop_logo)
    ImageView mShopLogo;
    @BindView(R.id.fragment_goods_shop_name)
    TextView mShopName;
    @BindView(R.id.fragment_goods_shop_type)
    TextView mShopType;
    @BindView(R.id.fragmnet_goods_collect_button)
    LinearLayout mShopCollectButton;
    @BindView(R.id.fragment_goods_enter_shop_button)
    LinearLayout mShopEnterButton;
    @BindView(R.id.fragment_goods_pick_up)
    TextView mGoodsPickUp;
    @BindView(R.id.fragment_goods_pick_uplayout)
    View mGoodsPickUpLayout;
    @BindView(R.id.fragment_goods_shop_fans_layout)
    LinearLayout mShopFansLayout;
    @BindView(R.id.fragment_goods_all_products_layout)
    LinearLayout mShopGoodsLayout;
    @BindView(R.id.webViewDesc)
    ScrollWebView mWebView;
    @BindView(R.id.go_up_button)
    ImageView mGoUp;
    @BindView(R.id.relativeLayoutEmpty)
    View relativeLayoutEmpty;
    @BindView(R.id.textViewExchangeTime)
    TextView textViewExchangeTime;
    @BindView(R.id.textViewExchangeNumber)
    TextView textViewExchangeNumber;
    @BindView(R.id.viewEndEmpty)
    View viewEndEmpty;
    @BindView(R.id.fragment_goods_shop_desc_score)
    TextView mShopDescScore;
    @BindView(R.id.fragment_goods_shop_service_score)
    TextView mShopServiceScore;
    @BindView(R.id.fragment_goods_shop_send_score)
    TextView mShopSendScore;
    @BindView(R.id.fragment_goods_shop_logistics_score)
    TextView mShopLogisticsScore;
    @BindView(R.id.ic_shop_collection)
    ImageView mIcShopCollection;
    @BindView(R.id.ic_shop_collection_tip)
    TextView mIcShopCollectionTip;
    @BindView(R.id.fragment_goods_all_products)
    TextView mShopGoodsCount;
    @BindView(R.id.fragment_goods_collect_number)
    TextView mShopCollectCount;


    /**
     * Assigned by showGoods from the goods response; until then the enter-shop click passes
     * whatever value is stored, and an empty or "0" id means the item has no shop.
     */
    public String shopId;
    /**
     * Read from the host intent in onCreate and sent as goods_id by the goods, collect and
     * exchange requests alike; a missing extra leaves it null.
     */
    private String goodsId;
    /**
     * Local mirror of the server's collection flag: set from the goods response, then flipped on
     * each successful collect response instead of being read back from the server.
     */
    private boolean collected;
    private GoodsIndexFragment.OnTabSwitchListener goodsIndexListener;

    public void setGoodsIndexListener(GoodsIndexFragment.OnTabSwitchListener listener) {
        goodsIndexListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the framework runs before onCreateView.
        layoutResId = R.layout.fragment_goods_index_integral;
        // Uses the activity's intent rather than fragment arguments, so the goods id must arrive
        // as an extra on the host activity.
        goodsId = getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields below are touched only after this base call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        relativeLayoutEmpty.setVisibility(View.GONE);
        mGoodsPickUpLayout.setVisibility(View.GONE);
        mShopCollectButton.setVisibility(View.GONE);
        // The lambda reads shopId at click time, so it sees the value set by the latest goods
        // response.
        mShopEnterButton.setOnClickListener(v -> openShop(shopId));
        mGoUp.setOnClickListener(v -> scrollToSection(0));
        // Reports tab "0" while the offset is above the description's top and "1" once it reaches
        // it; with the web view top at 1200, y = 800 gives "0" and y = 1300 gives "1", matching
        // the two targets of scrollToSection.
        mScrollView.setOnScrollListener(y -> {
            if (goodsIndexListener != null) {
                goodsIndexListener.onTabSwitch(y < mWebView.getTop() ? "0" : "1");
            }
        });
        // The cast throws if the host is another activity; the cart button is hidden and the
        // host's buy button is rewired to exchange this item.
        GoodsIntegralActivity activity = (GoodsIntegralActivity) getActivity();
        activity.addToCartButton.setVisibility(View.GONE);
        activity.buyNowButton.setOnClickListener(v -> exchange());
        // The goods request is sent only after the views above are wired, so its response can fill
        // them.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // The HTTP_GOODS code is what routes the reply to the goods branch of
        // handleResponseSucceed.
        HttpRequest request = new HttpRequest(ApiUrls.API_INTEGRAL_GOODS, HttpRequestType.HTTP_GOODS.getCode());
        request.add("goods_id", goodsId);
        request.showLoading = true;
        addRequest(request);
    }

    /**
     * 0 scrolls to the goods, 1 to its description.
     */
    public void scrollToSection(int section) {
        // Any value other than 0 scrolls to the description's top.
        mScrollView.smoothScrollTo(0, section == 0 ? 0 : mWebView.getTop());
    }

    public void openShop(String shopId) {
        // The same empty-or-"0" test makes showGoods hide the shop block, so such ids never open a
        // shop.
        if (StringUtil.isEmpty(shopId) || "0".equals(shopId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivityWith(ShopActivity.class, bundle);
    }

    public void toggleCollect() {
        // One request serves both adding and removing; the reply does not say which, so collected
        // is flipped on success.
        HttpRequest request = new HttpRequest(ApiUrls.API_INTEGRAL_GOODS_COLLECT, HttpRequestType.HTTP_COLLECT.getCode(), RequestMethod.POST);
        request.add("goods_id", goodsId);
        request.add("is_integral", "1");
        addRequest(request);
    }

    private void exchange() {
        // The exchange reuses the HTTP_CART_ADD_GIFT code so its reply lands in the checkout
        // branch below.
        HttpRequest request = new HttpRequest(ApiUrls.API_INTEGRAL_EXCHANGE, HttpRequestType.HTTP_CART_ADD_GIFT.getCode(), RequestMethod.POST);
        request.add("goods_id", goodsId);
        // The quantity is fixed at one piece per exchange.
        request.add("number", 1);
        request.showLoading = true;
        addRequest(request);
    }

    private void showGoods(IntegralGoodsModel goods) {
        shopId = goods.shop_id;
        viewLoading.setVisibility(View.GONE);
        // The banner is replaced only when images are present; otherwise it keeps its earlier
        // pages.
        if (!StringUtil.isEmpty(goods.goods_images)) {
            List<BannerBean> pages = new ArrayList<>();
            for (String image : goods.goods_images) {
                pages.add(new BannerBean(image, null));
            }
            banner.setPages(pages);
        }
        mGoodsName.setText(goods.goods_name);
        // The points value is followed by the app-wide points name from AppState.
        mGoodsPrice.setText(goods.goods_integral + AppState.getInstance().integralName);
        mGoodsSaleNumber.setText("库存" + goods.goods_number);
        textViewExchangeTime.setText(goods.start_time_format + " - " + goods.end_time_format);
        textViewExchangeNumber.setText("已兑换" + goods.exchange_number + "件");
        if (StringUtil.isEmpty(shopId) || "0".equals(shopId)) {
            mShopLayout.setVisibility(View.GONE);
        } else {
            mShopLayout.setVisibility(View.VISIBLE);
            mShopName.setText(goods.shop_name);
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goods.shop_logo), mShopLogo);
        }
        // API_HOST as base URL lets relative links and images in the description resolve against
        // the API host.
        mWebView.loadDataWithBaseURL(ApiUrls.API_HOST, ViewUtils.formatHtml(goods.goods_desc), "text/html", "utf-8", null);
        GoodsIntegralActivity activity = (GoodsIntegralActivity) getActivity();
        // Re-evaluated on every goods load, so the button follows the server's can_exchange flag.
        activity.buyNowButton.setEnabled(goods.can_exchange);
    }

    private void showCollected() {
        GoodsIntegralActivity activity = (GoodsIntegralActivity) getActivity();
        // The host's star icon shows selected exactly when collected is true.
        activity.starIcon.setSelected(collected);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        if (type == HttpRequestType.HTTP_GOODS) {
            ResponseParser.parse(response, IntegralGoodsInfoModel.class, new ResponseParser.ResponseCallback<IntegralGoodsInfoModel>() {
                @Override
                public void onSuccess(IntegralGoodsInfoModel model) {
                    // collected and the star are updated before the rest of the page is filled
                    // from the same reply.
                    collected = model.data.is_collect;
                    showCollected();
                    showGoods(model.data.goods);
                }
            }, true);
        } else if (type == HttpRequestType.HTTP_COLLECT) {
            ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                @Override
                public void onSuccess(ResponseCommonModel model) {
                    // Flipped locally, so consecutive successful toggles alternate the star
                    // without another goods request.
                    collected = !collected;
                    showCollected();
                    showToast(model.message);
                }
            }, true);
        } else if (type == HttpRequestType.HTTP_CART_ADD_GIFT) {
            ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                @Override
                public void onUnauthorized() {
                    // The exchange is not retried after login; the user must tap again.
                    startActivityWith(LoginActivity.class, null);
                }

                @Override
                public void onSuccess(ResponseCommonModel model) {
                    // A successful exchange goes straight to the points checkout.
                    IntegralCheckoutFragment.startIntegralCheckout(getContext());
                }
            }, true);
        } else {
            // Codes not handled here fall through to the base fragment.
            super.handleResponseSucceed(requestCode, response);
        }
    }
}

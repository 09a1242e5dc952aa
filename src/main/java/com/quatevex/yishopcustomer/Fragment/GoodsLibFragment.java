/*
 * Shows the detail page of a goods-library item. The item id comes from the host activity's
 * intent, and refreshData requests the goods data. Its handler fills the price, sale count, image
 * banner and name, then sends a second request for the description, which is rendered as HTML in a
 * WebView. A scroll listener compares the scroll position with the top of the description divider,
 * switches the parent's tab between "0" and "1", and shows or hides the go-up button;
 * scrollToSection scrolls the other way. The goods handler also fills the host activity's static
 * bottom bar with up to three navigation items and routes its buttons to onClick, whose buy-now
 * path reads the stored goodsResponse.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.GoodsLibActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsBannerModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ResponseGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.MobileDescModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.View.CustomWebViewClient;
import com.quatevex.yishopcustomer.View.JavascriptInterface;
import com.quatevex.yishopcustomer.View.MyScrollView;
import com.quatevex.yishopcustomer.View.ScrollWebView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.Map;

public class GoodsLibFragment extends YSCBaseFragment {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.fragment_goods_index_scroll_view)
    MyScrollView mScrollView;
    @BindView(R.id.fragment_goods_name)
    TextView mGoodsName;
    @BindView(R.id.fragmeng_goods_description)
    TextView mGoodsDescription;
    @BindView(R.id.fragment_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.fragment_goods_market_price)
    TextView fragment_goods_market_price;
    @BindView(R.id.fragment_goods_sale_number)
    TextView mGoodsSaleNumber;
    @BindView(R.id.linearlayout_goods_desc_line)
    View linearlayout_goods_desc_line;

    @BindView(R.id.relativeLayout_empty)
    View mEmptyView;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;

    @BindView(R.id.webViewDesc)
    ScrollWebView mWebView;

    @BindView(R.id.go_up_button)
    ImageView mGoUp;

    /**
     * Receives the tab index chosen from the scroll position; onScroll calls it without a null
     * check, so setGoodsIndexListener has to run before the user can scroll.
     */
    private GoodsIndexFragment.OnTabSwitchListener goodsIndexListener;
    /**
     * Y offset of the description divider inside the scroll view, recorded by the delayed layout
     * callback; while it is still 0, every scroll position counts as the description tab.
     */
    private int descLineTop = 0;
    /**
     * Rebuilt on each goods response in the same loop as bannerImageUrls, so a banner position
     * also indexes the preview URL list.
     */
    private ArrayList<GoodsBannerModel> bannerModels;
    private ArrayList<String> bannerImageUrls;
    /**
     * Full goods response, kept so openAttributeDialog and createNavItem can read goods, sku and
     * shop data after the handler returns.
     */
    public ResponseGoodsModel goodsResponse;
    public String goodsId;
    /**
     * Sku of the latest goods response; it is the key for the description request.
     */
    public String skuId;
    /**
     * Bottom navigation items; because handleGoodsResponse only builds the bar while this list is
     * empty, the bar is built once per fragment instance.
     */
    private ArrayList<DataModel.GoodsNavListBean> navList = new ArrayList<>();
    /**
     * Passed to ShopActivity when the enter-shop button is clicked.
     */
    public String shopId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout id for the base class, set in onCreate so it is in place before onCreateView
        // runs.
        layoutResId = R.layout.fragment_goods_lib;

        // Read from the host activity's intent; if the extra is absent, the URL built in
        // refreshData contains the text "null".
        goodsId = getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every bound view below is used right after this call, so they rely on the base class
        // having inflated and bound them here.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Hidden until the user scrolls down to the description.
        mGoUp.setVisibility(View.INVISIBLE);
        mGoUp.setOnClickListener(this);

        // Scripts in pages loaded here can run and can reach the JavascriptInterface object under
        // the name "imagelistner".
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // A wide viewport together with overview mode and a single-column layout makes the
        // description fit the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner");
        mWebView.setWebViewClient(new CustomWebViewClient(mWebView));
        mWebView.setWebChromeClient(new WebChromeClient());

        mScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // With descLineTop at 800, scrollY 799 selects tab "0" and hides the go-up button,
                // while 800 selects tab "1" and shows it.
                if (scrollY >= descLineTop) {
                    goodsIndexListener.onTabSwitch("1");
                    mGoUp.setVisibility(View.VISIBLE);
                } else {
                    goodsIndexListener.onTabSwitch("0");
                    mGoUp.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Fires on every layout pass and is never removed, so descLineTop follows later height
        // changes of the banner, texts or description; the top is read 300 ms later rather than
        // inside the callback.
        linearlayout_goods_desc_line.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                linearlayout_goods_desc_line.postDelayed(() -> descLineTop = linearlayout_goods_desc_line.getTop(), 300);
            }
        });

        // Makes the banner square: its height equals the screen width.
        banner.getLayoutParams().height = StringUtil.getScreenWidth(getActivity());
        banner.setAutoPlay(true);
        banner.setCanLoop(false);
        banner.setIndicatorConfig(new BannerIndicatorConfig(3, null));
        // A tap opens the image preview at the same index, which works because bannerImageUrls is
        // filled in the same order as the banner's models.
        banner.setOnItemClickListener((banner, position) -> ImageUtils.startImagePreviewList(getContext(), bannerImageUrls, position));

        // The request goes out as soon as the view exists, and its reply arrives in
        // handleResponseSucceed.
        refreshData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the view was never bound or its bindings were already cleared.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers pauses JavaScript timers of every WebView in the process, not only this
            // one, and onResume undoes it with resumeTimers.
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public void refreshData() {
        // 请求商品库商品详情
        HttpRequest request = new HttpRequest(AppConfig.baseUrl + "/lib-goods-" + goodsId, HttpRequestType.HTTP_GOODS.getCode());
        addRequest(request);
    }

    public void openShop(String shopId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    public void scrollToSection(int position) {
        // 1 is the description tab, matching the "1" that onScroll reports; any other value
        // scrolls to the top.
        if (position == 1) {
            mScrollView.smoothScrollTo(0, descLineTop);
        } else {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    public void setGoodsIndexListener(GoodsIndexFragment.OnTabSwitchListener goodsIndexListener) {
        this.goodsIndexListener = goodsIndexListener;
    }

    /**
     * 处理视图点击事件
     */
    @Override
    public void onClick(final View v) {
        // Drops rapid repeated clicks before any handling.
        if (ViewUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.fragment_goods_enter_shop_button:
                openShop(shopId);
                break;
            case R.id.go_up_button:
                mScrollView.smoothScrollTo(0, 0);
                break;
            default:
                // The bottom-bar buttons are identified by the view type that handleGoodsResponse
                // stored on them, not by id.
                ViewType viewType = ViewUtils.getViewType(v);

                switch (viewType) {
                    case VIEW_TYPE_BUY_NOW:
                        openAttributeDialog();
                        break;
                }
                break;
        }
    }

    /**
     * 打开属性选择对话框
     */
    private void openAttributeDialog() {
        // sku_list is a map, so the order of the list follows the map's iteration order; looking
        // up each key yields the entry's own value.
        ArrayList<SkuModel> mSkuList = new ArrayList<>();
        if (goodsResponse.data.goods.sku_list != null) {
            for (Map.Entry<String, SkuModel> entry : goodsResponse.data.goods.sku_list.entrySet()) {
                mSkuList.add(goodsResponse.data.goods.sku_list.get(entry.getKey()));
            }
        }
        ArrayList<SpecificationModel> mSpecList = new ArrayList<>();
        if (goodsResponse.data.goods.spec_list != null) {
            mSpecList.addAll(goodsResponse.data.goods.spec_list);
        }
        // Dereferences goodsResponse.data.goods and data.sku, which only exist after
        // handleGoodsResponse has run; the picker's result returns under REQUEST_CODE_ADD_CART.
        startActivityForResult(AttributeLibGoodsFragment.createIntent(getContext(), mSkuList, mSpecList,
                goodsResponse.data.sku.sku_image,
                goodsResponse.data.sku.goods_price_format,
                goodsResponse.data.sku.spec_attr_value,
                goodsResponse.data.sku.sku_id), RequestCode.REQUEST_CODE_ADD_CART.getValue());
    }

    /**
     * 处理请求成功的数据
     *
     * @param requestTag        请求标签
     * @param responseObjectStr 成功数据
     */
    @Override
    protected void handleResponseSucceed(int requestTag, String responseObjectStr) {
        // The tag is the code given to the HttpRequest; any type not listed here falls through to
        // the base class.
        HttpRequestType requestType = HttpRequestType.fromCode(requestTag);
        switch (requestType) {
            case HTTP_GOODS:

                handleGoodsResponse(responseObjectStr);
                break;
            case HTTP_QUICK_BUY:
                handleQuickBuyResponse(responseObjectStr);
                break;
            case HTTP_GOODS_DESC: {
                handleGoodsDescResponse(responseObjectStr);
                break;
            }
            default:
                super.handleResponseSucceed(requestTag, responseObjectStr);
                break;
        }
    }

    /**
     * 立即购买接口响应
     */
    private void handleQuickBuyResponse(String responseObjectStr) {
        // An unauthorized reply opens the login screen under REQUEST_CODE_LOGIN_FOR_QUICK_BUY, and
        // a success opens the integral checkout.
        ResponseParser.parse(responseObjectStr, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onUnauthorized() {
                startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_QUICK_BUY.getValue());
            }

            @Override
            public void onSuccess(ResponseCommonModel responseModel) {
                IntegralCheckoutFragment.startIntegralCheckout(getContext());
            }
        }, true);
    }

    /**
     * 商品请求
     */
    private void handleGoodsResponse(String responseObjectStr) {
        ResponseParser.parse(responseObjectStr, ResponseGoodsModel.class, new ResponseParser.ResponseCallback<ResponseGoodsModel>() {
            @Override
            public void onSuccess(final ResponseGoodsModel responseModel) {
                // The scroll view is shown only once data has arrived.
                mScrollView.setVisibility(View.VISIBLE);
                goodsResponse = responseModel;
                GoodsModel goodsModel = responseModel.data.goods;
                com.quatevex.yishopcustomer.ResponseModel.Goods.SkuModel skuModel = responseModel.data.sku;

                // The description request needs the sku id, so it is chained here instead of being
                // sent from refreshData.
                skuId = skuModel.sku_id;
                requestGoodsDesc(skuId);

                // For example, sale_num 12 and unit_name "件" show "销量：12件".
                mGoodsSaleNumber.setText("销量：" + goodsModel.sale_num + goodsModel.unit_name);
                mGoodsPrice.setText(skuModel.goods_price_format);
                fragment_goods_market_price.setText(ViewUtils.formatStrikePrice(getActivity(), skuModel.market_price_format));

                bannerModels = new ArrayList<>();
                bannerImageUrls = new ArrayList<>();
                // Each sku_images entry is a list, and element 1 is taken as the image URL; three
                // entries give three banner models and three preview URLs.
                int count = skuModel.sku_images.size();
                for (int i = 0; i < count; i++) {
                    GoodsBannerModel bannerModel = new GoodsBannerModel();
                    bannerModel.image_url = skuModel.sku_images.get(i).get(1);
                    bannerImageUrls.add(bannerModel.image_url);
                    bannerModels.add(bannerModel);
                }
                // Replaces the banner data while keeping its current page.
                banner.setData(bannerModels, banner.getCurrentPager());

                mGoodsName.setText(goodsModel.goods_name);
                // Returning false leaves the long press unconsumed after the copy popup is shown.
                mGoodsName.setOnLongClickListener(v -> {
                    showCopyPopup(v);
                    return false;
                });
                // An empty subtitle is set to GONE so it takes up no space.
                if (!StringUtil.isEmpty(goodsModel.goods_subname)) {
                    mGoodsDescription.setVisibility(View.VISIBLE);
                    mGoodsDescription.setText(goodsModel.goods_subname);
                } else {
                    mGoodsDescription.setVisibility(View.GONE);
                }

                // Only the first goods response builds the bar; later refreshes keep the existing
                // items.
                if (navList.size() == 0) {
                    if (!StringUtil.isEmpty(AppState.getInstance().goodsNavList)) {
                        for (DataModel.GoodsNavListBean item : AppState.getInstance().goodsNavList) {
                            // Keeps shown items only and stops at three; with five shown items,
                            // the first three in the list are used.
                            if (navList.size() < 3 && item.is_show) {
                                navList.add(item);
                            }
                        }
                    }
                    // With no usable items from AppState, customer service, shop and collect are
                    // used as defaults.
                    if (navList.size() == 0) {
                        DataModel.GoodsNavListBean customerService = new DataModel.GoodsNavListBean();
                        customerService.nav_class = "customer";
                        navList.add(customerService);
                        DataModel.GoodsNavListBean shop = new DataModel.GoodsNavListBean();
                        shop.nav_class = "shop";
                        navList.add(shop);
                        DataModel.GoodsNavListBean collect = new DataModel.GoodsNavListBean();
                        collect.nav_class = "collect";
                        navList.add(collect);
                    }
                    // navLayout is a static view on GoodsLibActivity, so it is cleared before the
                    // new items are added.
                    GoodsLibActivity.navLayout.removeAllViews();
                    for (int i = 0, navCount = navList.size(); i < navCount; i++) {
                        LinearLayout navItem = createNavItem(navList.get(i), i);
                        GoodsLibActivity.navLayout.addView(navItem);
                    }
                }

                GoodsLibActivity.addToCartLayout2.setVisibility(View.VISIBLE);
                GoodsLibActivity.buyNowLayout2.setVisibility(View.VISIBLE);

                GoodsLibActivity.addToCartLayout2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                // Buy-now uses the custom theme's primary color when one is active, and otherwise
                // the cyan resource.
                if (AppState.getInstance().customTheme) {
                    GoodsLibActivity.buyNowLayout2.setBackgroundColor(AppState.getInstance().getPrimaryColor());
                } else {
                    GoodsLibActivity.buyNowLayout2.setBackgroundResource(R.color.colorCyan);
                }

                // Both buttons get VIEW_TYPE_BUY_NOW and this fragment as listener, so a click on
                // either reaches onClick's default branch and openAttributeDialog.
                ViewUtils.setViewType(GoodsLibActivity.buyNowLayout2, ViewType.VIEW_TYPE_BUY_NOW);
                GoodsLibActivity.buyNowLayout2.setOnClickListener(GoodsLibFragment.this);

                ViewUtils.setViewType(GoodsLibActivity.addToCartLayout2, ViewType.VIEW_TYPE_BUY_NOW);
                GoodsLibActivity.addToCartLayout2.setOnClickListener(GoodsLibFragment.this);

                // The bottom bar becomes visible only after the goods data is in place.
                GoodsLibActivity.bottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 创建底部客服、店铺、收藏等导航 View
     */
    private LinearLayout createNavItem(DataModel.GoodsNavListBean navItem, int i) {
        // Inflated without a parent; the fixed 50dp by 50dp layout params are attached at the end.
        LinearLayout mView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.item_fragment_goods_bottom, null);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                ViewUtils.dpToPx(getActivity(), 50.0F),
                ViewUtils.dpToPx(getActivity(), 50.0F));
        ImageView img = mView.findViewById(R.id.img_top);
        TextView tv = mView.findViewById(R.id.tv_bottom);

        if ("collect".equals(navItem.nav_class)) {
            // Safe to read here because createNavItem is only called from handleGoodsResponse,
            // after goodsResponse has been assigned.
            if (goodsResponse.data.goods.is_collect) {
                img.setImageResource(R.mipmap.ic_star_selected);
                tv.setText("已收藏");
            } else {
                img.setImageResource(R.mipmap.ic_star_normal);
                tv.setText("收藏");
            }
        } else if ("customer".equals(navItem.nav_class)) {
            if (goodsResponse != null && goodsResponse.data != null) {
                ShopInfoModel shopInfoModel = goodsResponse.data.shop_info;
                // Only when aliim_enable is not "1": a non-empty service phone shows "电话",
                // otherwise "暂无"; in any other case the item keeps the layout's default icon and
                // text.
                if (shopInfoModel != null && !"1".equals(shopInfoModel.aliim_enable)) {
                    if (!StringUtil.isEmpty(shopInfoModel.shop.service_tel)) {
                        tv.setText("电话");
                        img.setImageResource(R.mipmap.ic_details_phone);
                    } else {
                        tv.setText("暂无");
                        img.setImageResource(R.mipmap.tab_shop_contact);
                    }
                }
            }
        } else if ("shop".equals(navItem.nav_class)) {
            img.setImageResource(R.mipmap.tab_shop_seller);
            tv.setText("店铺");
        } else {
            // Server-defined items use their own icon and name, with the seller icon as fallback
            // when no icon is given.
            if (!StringUtil.isEmpty(navItem.nav_icon)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(navItem.nav_icon), img);
            } else {
                img.setImageResource(R.mipmap.tab_shop_seller);
            }
            tv.setText(navItem.nav_name);
        }

        mView.setLayoutParams(containerLayoutParams);

        return mView;
    }

    /**
     * 获取商品描述信息请求
     */
    private void requestGoodsDesc(String skuId) {
        // Sent with sku_id and is_lib_goods=1 and with showLoading off; its reply is routed by the
        // HTTP_GOODS_DESC tag to handleGoodsDescResponse.
        HttpRequest request = new HttpRequest(ApiUrls.GOODS_DESC_URL, HttpRequestType.HTTP_GOODS_DESC.getCode());
        request.add("sku_id", skuId);
        request.add("is_lib_goods", "1");
        request.showLoading = false;
        addRequest(request);
    }

    /**
     * 处理商品描述信息请求成功数据
     */
    private void handleGoodsDescResponse(String responseObjectStr) {
        Model mResponse = JsonUtils.fromJson(responseObjectStr, Model.class);
        StringBuffer pcDescStr = new StringBuffer();
        // Mobile blocks take priority: type 0 becomes a paragraph, type 1 an image, and any other
        // type is skipped; [{0,"Hi"},{1,"a.jpg"}] gives <div align="left"><p>Hi</p><img
        // src="a.jpg" align="absmiddle"/></div>, with the content inserted as is.
        if (!StringUtil.isEmpty(mResponse.mobile_desc)) {
            mEmptyView.setVisibility(View.GONE);
            pcDescStr.append("<div align=\"left\">");
            for (MobileDescModel descModel : mResponse.mobile_desc) {
                switch (descModel.type) {
                    case 0:
                        pcDescStr.append("<p>" + descModel.content + "</p>");
                        break;
                    case 1:
                        pcDescStr.append("<img src=\"" + descModel.content + "\" align=\"absmiddle\"/>");
                        break;
                }
            }
            pcDescStr.append("</div>");
        } else {
            //没有移动端商品介绍
            if (!StringUtil.isEmpty(mResponse.pc_desc)) {
                mEmptyView.setVisibility(View.GONE);
                pcDescStr.append(mResponse.pc_desc);
            } else {
                // With neither description, the empty view is shown and the WebView still loads
                // the formatted empty string.
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyTitle.setText(R.string.emptyGodosDesc);
            }
        }
        // Loads the HTML with a null base URL, always after passing it through
        // ViewUtils.formatHtml.
        mWebView.loadDataWithBaseURL(null, ViewUtils.formatHtml(pcDescStr.toString()), "text/html", "utf-8", null);
    }

    private void showCopyPopup(View v) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_copy_popup_window, null);
        PopupWindow mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measured with UNSPECIFIED specs before it is shown, so its natural width and height are
        // known for positioning.
        popView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = popView.getMeasuredWidth();
        int h = popView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Centred on the view, 40 px below the point where the popup's bottom would meet the
        // view's top; a view at x=100 with width 300 and a popup width of 120 gives x=190, and a
        // view top of 500 with popup height 80 gives y=460.
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - w / 2, location[1] - h + 40);
        mPopupWindow.update();

        String lableStr = (String) v.getTag();

        popView.findViewById(R.id.copy).setOnClickListener(view -> {
            // Copies the current text of mGoodsName, whatever view was long-pressed.
            StringUtil.copyToClipboard(getActivity(), "goods_name", mGoodsName.getText().toString());
            showToast("商品名称已复制到剪切板");
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
    }
}

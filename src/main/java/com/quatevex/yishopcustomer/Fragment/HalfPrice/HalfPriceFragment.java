/*
 * Shows one half-price promotion: it loads the activity and its goods page by page from a
 * store-specific URL, lists them through HalfPriceAdapter, and keeps a footer with the running
 * total and a threshold hint. Plus and minus taps post add or remove cart requests, and their
 * responses return through handleResponseSucceed. A successful change sets cartUpdating and calls
 * refreshData, which reloads page 1 without cache; the next onDataLoaded then only refreshes the
 * totals and clears the flag. When the add response reports specs or props, the attribute screen
 * opens, and its result calls addToCart again. The position field, set on each click, picks the
 * list item that later responses update.
 */
package com.quatevex.yishopcustomer.Fragment.HalfPrice;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.halfprice.HalfPriceAdapter;
import com.quatevex.yishopcustomer.Fragment.AttributeFragment;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.Fragment.InvalidFragment;
import com.quatevex.yishopcustomer.Fragment.PreSaleRuleFragment;
import com.quatevex.yishopcustomer.ResponseModel.AddToCartModel.ResponseAddToCartModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.HalfPrice.HalfPriceModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.LoadMoreFooterView;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.ViewModel.EmptyItemModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HalfPriceFragment extends CommonSimpleListFragment {
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.fragment_half_price_tv_price)
    TextView tvPrice;
    @BindView(R.id.fragment_half_price_tv_info)
    TextView tvInfo;
    @BindView(R.id.fragment_half_price_tv_cart)
    TextView tvCart;
    @BindView(R.id.fragment_half_price_iv_notice)
    ImageView ivNotice;

    /**
     * Read from the activity intent in initRecyclerView and appended to the half-price URL, both
     * for loading the list and for the share link.
     */
    String actId;
    /**
     * goodsId and skuId are set by the last plus click and reused when the attribute screen opens
     * and when its result comes back.
     */
    String goodsId;
    String skuId;
    /**
     * Count sent by the last add request; a successful direct add adds exactly this to the item's
     * cart_num.
     */
    int goodsNumber;
    /**
     * Adapter index of the last clicked view, stored on every click; applyCartChange and the
     * add-failure path cast the item at this index to GoodsModel.
     */
    int position = -1;


    @BindView(R.id.half_price_iv_share)
    ImageView ivShare;
    @BindView(R.id.half_price_tv_share)
    TextView tvShare;


    /**
     * Latest response payload, replaced on each first-page load and after each cart refresh;
     * updateTotals writes its total fields.
     */
    HalfPriceModel.DataBean data;
    HalfPriceAdapter adapter;
    /**
     * Holds, in this order, the page URL, title, description and image; it is filled on the first
     * page load and stays empty until then.
     */
    public final ArrayList<String> shareData = new ArrayList<>();
    /**
     * Starts as the intent extra and is replaced whenever a response carries a multistore_tag;
     * every request URL goes through NavListUtils.replaceHost with it.
     */
    String storeUrl;

    /**
     * Starts ShellActivity with the fragment name, menu flag, activity id and store URL as extras;
     * initRecyclerView reads the id and store URL back from the activity intent.
     */
    public static void launch(Context context, String actIdStr, String storeUrl) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "HalfPrice.HalfPriceFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), actIdStr);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        context.startActivity(intent);
    }

    /**
     * Stores number in goodsNumber so onAddToCartResponse can apply it to cart_num; an empty sku
     * id or prop list is left out of the POST, and the reply is routed by the HTTP_ADD_TO_CART
     * code.
     */
    private void addToCart(String goodsId, int number, String skuId, String propVids) {
        this.goodsNumber = number;
        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.URL_CART_ADD, storeUrl), HttpRequestType.HTTP_ADD_TO_CART.getCode(), RequestMethod.POST);
        request.setAjax(true);

        request.add("goods_id", goodsId);
        request.add("number", number);

        if (!StringUtil.isEmpty(skuId)) {
            request.add("sku_id", skuId);
        }

        if (!StringUtil.isEmpty(propVids)) {
            request.add("prop_vids", propVids);
        }

        addRequest(request);
    }

    private void openGoodsDetail(GoodsModel model) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), model.goods_id);
        // The sku id is passed only when sku_open is "1", and the store URL only when it is
        // non-empty.
        if ("1".equals(model.sku_open)) {
            intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), model.sku_id);
        }
        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        startActivity(intent);
    }

    /**
     * Turns the response's sku map and spec and prop lists into lists for AttributeFragment, with
     * null inputs becoming empty lists, and preselects the skuId and goodsId fields from the last
     * plus click. The choice comes back in onActivityResult under REQUEST_CODE_ADD_CART.
     */
    private void openAttributeDialog(ResponseAddToCartModel responseModel) {
        ArrayList<SkuModel> listSku = new ArrayList<>();

        Map<String, SkuModel> sku_list = responseModel.data.sku_list;

        if (sku_list != null) {
            for (Map.Entry<String, SkuModel> entry : sku_list.entrySet()) {
                listSku.add(responseModel.data.sku_list.get(entry.getKey()));
            }
        }

        ArrayList<SpecificationModel> listSpec = new ArrayList<>();
        List<SpecificationModel> spec_list = responseModel.data.spec_list;

        if (spec_list != null) {
            listSpec.addAll(spec_list);
        }

        ArrayList<PropModel> listProp = new ArrayList<>();
        List<PropModel> prop_list = responseModel.data.prop_list;

        if (prop_list != null) {
            listProp.addAll(prop_list);
        }

        Intent intent = AttributeFragment.newIntent(getContext(), listSku, listSpec, listProp, skuId, goodsId, AttributeFragment.TYPE_ADD_TO_CART);
        intent.putExtra(RequestKey.KEY_IS_STOCK.getValue(), responseModel.data.show_goods_stock);

        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }

        startActivityForResult(intent, RequestCode.REQUEST_CODE_ADD_CART.getValue());
    }

    /**
     * True from a cart change until the reload answers; it makes refreshData fetch page 1 uncached
     * without location cookies, and makes onDataLoaded update only the totals.
     */
    private boolean cartUpdating = false;

    /**
     * Adjusts the clicked item's cart_num and the cart badge count, for example cart_num 2 with
     * changeNumber -1 gives 1. The store counter is used when storeUrl is set, otherwise the
     * global one.
     */
    private void applyCartChange(int changeNumber) {
        GoodsModel goodsModel = (GoodsModel) adapter.getItem(position);
        // The flag is set before refreshData so that the request is built as an uncached page-1
        // reload.
        cartUpdating = true;
        refreshData();
        goodsModel.cart_num += changeNumber;
        adapter.notifyItemChanged(position);
        if (!StringUtil.isEmpty(storeUrl)) {
            AppState.addStoreCartCount(changeNumber, this);
        } else {
            AppState.addCartCount(changeNumber, this);
        }
    }

    private void onAddToCartResponse(String result) {
        ResponseParser.parse(result, ResponseAddToCartModel.class, new ResponseParser.ResponseCallback<ResponseAddToCartModel>() {
            @Override
            public void onFailure(int errorType, String error) {
                // Error type 94 opens the detail page of the clicked goods; other error types are
                // not handled here.
                if (errorType == 94) {
                    GoodsModel goodsModel = (GoodsModel) adapter.getItem(position);
                    openGoodsDetail(goodsModel);
                }
            }

            @Override
            public void onSuccess(ResponseAddToCartModel responseModel) {
                // Only when neither sku_open nor prop_open is "1" has the goods been added
                // outright; otherwise a spec must be chosen first and the attribute screen handles
                // the add.
                if (!"1".equals(responseModel.data.sku_open) && !"1".equals(responseModel.data.prop_open)) {
                    applyCartChange(goodsNumber);
                    ToastUtils.showCartSuccess(getContext());
                } else {
                    openAttributeDialog(responseModel);
                }
            }
        }, true);
    }

    private void onRemoveCartResponse(String result) {
        ResponseParser.parse(result, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel responseModel) {
                // Always subtracts one, matching the number "1" that removeFromCart sends.
                applyCartChange(-1);
            }
        }, true);
    }


    /**
     * Adds number to the goods count and number × unitPrice to the amount, then rewrites the price
     * and the threshold hint. An empty amount counts as 0. For example, amount "12.5", number 2 and
     * unitPrice "3" give "18.5" and a count two higher. Called with (0, "0"), it only redisplays the server
     * totals.
     */
    private void updateTotals(int number, String unitPrice) {
        float x = 0;
        if (!StringUtil.isEmpty(data.total_goods_amount)) {
            x = Float.parseFloat(data.total_goods_amount);
        }
        data.total_goods_amount = String.valueOf(x + Float.parseFloat(unitPrice) * number);
        data.total_goods_num = data.total_goods_num + number;
        tvPrice.setText(ViewUtils.formatPrice(data.total_goods_amount));
        String info;
        // For example, with package_num 3 a total of 1 gives "buy 2 more", a total of 3 or more
        // says the threshold is met, and 0 shows a general prompt.
        if (data.total_goods_num >= data.activity.package_num) {
            info = "已满足门槛，可享受" + data.activity.act_desc;
        } else {
            if (data.total_goods_num > 0) {
                info = "再买" + (data.activity.package_num - data.total_goods_num) + "件，可享受" + data.activity.act_desc;
            } else {
                info = "赶快选购商品参与促销活动吧！";
            }
        }
        tvInfo.setText(info);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // A fixed title is shown until the first load replaces it with act_name.
        getActivity().setTitle("第二件半价");

        tvCart.setBackground(DrawableManager.getInstance().createRoundedDrawable(50.0F));
        tvCart.setOnClickListener(this);
        // Each clickable footer view gets a view type, which onClick switches on.
        ViewUtils.setViewType(this.tvCart, ViewType.VIEW_TYPE_CART);

        tvPrice.setTextColor(AppState.getInstance().getPrimaryColor());

        ivNotice.setOnClickListener(this);
        ViewUtils.setViewType(this.ivNotice, ViewType.VIEW_TYPE_TIP);

        tvShare.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#f88a2a", 30.0F));
        ivShare.setBackground(DrawableManager.getInstance().createHexRoundDrawable("#FFE945", 50.0F));
        tvShare.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ViewUtils.setViewType(this.ivShare, ViewType.VIEW_TYPE_SHARE);
        ViewUtils.setViewType(this.tvShare, ViewType.VIEW_TYPE_SHARE);

        // actId and storeUrl must be read before refreshData, because the request URL is built
        // from both.
        actId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ACT_ID.getValue());
        storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        refreshData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_half_price;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_ADD_CART:
                // The add is repeated only for RESULT_OK with type RESULT_TYPE_ADD_TO_CART, using
                // the goodsId field from the plus click; Integer.valueOf throws on a non-numeric
                // goodsNumber.
                if (resultCode == Activity.RESULT_OK) {
                    ResultModel resultModel = result.getParcelableExtra(RequestKey.KEY_RESULT.getValue());
                    if (resultModel.resultType.equals("RESULT_TYPE_ADD_TO_CART")) {
                        addToCart(this.goodsId, Integer.valueOf(resultModel.goodsNumber), resultModel.skuId, resultModel.prop_vids);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, result);
                break;
        }
    }

    @Override
    public void onShareMenuClick() {
        Intent intent = new Intent();
        intent.setClass(getContext(), ShareActivity.class);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra("share_type", 11);
        startActivity(intent);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String result) {
        // Only the two cart request codes are handled here; everything else, such as the list
        // request, goes to the superclass.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_ADD_TO_CART:
                onAddToCartResponse(result);
                break;
            case HTTP_REMOVE_CART:
                onRemoveCartResponse(result);
                break;

            default:
                super.handleResponseSucceed(requestCode, result);
        }
    }

    @Override
    protected void onDataLoaded(String content) {
        ResponseParser.parse(content, HalfPriceModel.class, new ResponseParser.ResponseCallback<HalfPriceModel>() {
            @Override
            public void onSuccess(HalfPriceModel responseModel) {
                // The store URL is replaced before any other step, so later cart and share URLs
                // point at the tagged store.
                if (!StringUtil.isEmpty(responseModel.data.multistore_tag)) {
                    storeUrl = ViewUtils.getBaseUrl() + "/" + responseModel.data.multistore_tag;
                }
                // After a cart change only the totals are refreshed
                if (cartUpdating) {
                    HalfPriceFragment.this.data = responseModel.data;
                    updateTotals(0, "0");
                    cartUpdating = false;
                    return;
                }

                List<Object> items = new ArrayList<>();

                // Only the first page builds the header: totals, remaining countdown, title,
                // activity item and share data. Later pages only append goods.
                if (needReload) {
                    rootView.setVisibility(View.VISIBLE);

                    HalfPriceFragment.this.data = responseModel.data;
                    updateTotals(0, "0");

                    // Keeps the distance between cutdown_time and the server's current_time, for
                    // example 1000 and 400 give 600. An end time already passed gives 0.
                    data.activity.cutdown_time = Math.max(0, data.activity.cutdown_time - data.context.current_time);

                    needReload = false;
                    getActivity().setTitle(data.activity.act_name);
                    items.add(data.activity);

                    // With no activity image and a non-empty list, the first goods is marked
                    // checked.
                    if (StringUtil.isEmpty(responseModel.data.activity.act_img) && !StringUtil.isEmpty(responseModel.data.list)) {
                        responseModel.data.list.get(0).isChecked = true;
                    }

                    // Cleared first so that a reload does not append a second set of share values.
                    shareData.clear();
                    shareData.add(NavListUtils.replaceHost(ApiUrls.URL_HALF_PRICE + actId, storeUrl));
                    shareData.add(data.share.seo_second_half_price_title);
                    shareData.add(data.share.seo_second_half_price_discription);
                    shareData.add(data.share.seo_second_half_price_image);

                    // An empty list shows a placeholder item and hides the end-of-list footer
                    // text.
                    if (StringUtil.isEmpty(responseModel.data.list)) {
                        items.add(new EmptyItemModel());

                        ((LoadMoreFooterView) adapter.getLoadMoreModule().getLoadMoreView()).setShowEnd(false);
                    }
                }

                // The page count is taken from every response, not only the first.
                totalPages = responseModel.data.page.page_count;
                items.addAll(responseModel.data.list);

                setListData(items);
            }

            @Override
            public void onFailure(String msg) {
                // A parse failure replaces the content with an error screen and a generic title.
                InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), -1, msg, false);
                getActivity().setTitle("系统提示");
            }
        }, true);
    }

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        // The fragment is set as the adapter's click listener, so item buttons reach onClick.
        this.adapter = new HalfPriceAdapter(this);
        this.adapter.onClickListener = this;

        return this.adapter;
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(NavListUtils.replaceHost(ApiUrls.URL_HALF_PRICE + actId, storeUrl), getRefreshRequestCode());

        // The cart-refresh branch always fetches page 1 uncached with no coordinates; the normal
        // branch uses pageIndex, caches only while needReload is true, and sends longitude and
        // latitude as lng and lat cookies.
        if (cartUpdating) {
            httpRequest.useCache = false;
            httpRequest.add("page[cur_page]", 1);
            httpRequest.add("go", 1);
        } else {
            httpRequest.useCache = needReload;
            httpRequest.add("page[cur_page]", pageIndex);
            httpRequest.add("go", pageIndex);
            HttpCookie lngCookie = new HttpCookie("lng", AppState.getInstance().longitude);
            HttpCookie latCookie = new HttpCookie("lat", AppState.getInstance().latitude);
            httpRequest.addHeader(lngCookie);
            httpRequest.addHeader(latCookie);
        }

        addRequest(httpRequest);
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps return before position is updated.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Stored for every view type; plus and minus responses later read it to find the item.
        position = StringUtil.getPosition(v);
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_CART:
                ((YSCBaseActivity) getActivity()).openCartTab();
                dispatchCallbackFinish();
                break;
            case VIEW_TYPE_GOODS:
                GoodsModel goodsModel = ViewUtils.getExtraInfo(v, GoodsModel.class);
                openGoodsDetail(goodsModel);
                break;
            case VIEW_TYPE_PLUS:
                GoodsModel plusModel = ViewUtils.getExtraInfo(v, GoodsModel.class);
                goodsId = plusModel.goods_id;
                skuId = plusModel.sku_id;
                // A plus tap always requests one unit with no sku and no props; the server reply
                // decides whether the attribute screen is needed.
                goodsNumber = 1;
                addToCart(goodsId, 1, "", null);
                break;
            case VIEW_TYPE_MINUS:
                GoodsModel minusModel = ViewUtils.getExtraInfo(v, GoodsModel.class);
                removeFromCart(minusModel);
                break;

            case VIEW_TYPE_HALF_PRICE_MESSAGE:
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append("\n");
                messageBuilder.append("活动时间");
                messageBuilder.append("\n\n");
                messageBuilder.append(ViewUtils.formatTime(data.activity.start_time));
                messageBuilder.append(" 至 ");
                messageBuilder.append(ViewUtils.formatTime(data.activity.end_time));
                messageBuilder.append("\n\n");
                messageBuilder.append("活动内容");
                messageBuilder.append("\n\n");
                messageBuilder.append("1、活动商品范围内，");

                // Type 21 discounts the cheapest of package_num items; any other type discounts
                // the package_num-th unit of the same goods, for example package_num 2 and
                // discount_num 5 give "第2件享受5折".
                if (data.activity.act_type == 21) {
                    messageBuilder.append("购买" + data.activity.package_num + "件，价格最低的那件享受" + data.activity.discount_num + "折优惠；");
                } else {
                    messageBuilder.append("同一商品购买" + data.activity.package_num + "件，第" + data.activity.package_num + "件享受" + data.activity.discount_num + "折优惠；");
                }

                messageBuilder.append("\n\n");
                messageBuilder.append("2、此优惠可无限循环，买得越多优惠越多；");
                messageBuilder.append("\n\n");
                messageBuilder.append("优惠叠加");
                messageBuilder.append("\n\n");
                messageBuilder.append("不可与其他优惠活动同时使用");
                PreSaleRuleFragment.showWithSize(getContext(), "规则详情", messageBuilder.toString(), 14, 360);
                break;
            case VIEW_TYPE_TIP:
                PreSaleRuleFragment.showWithSize(getContext(), "提示", "\n合计金额及提示仅为初步预估，请以最终下单金额为准。", 14, 170);
                break;

            case VIEW_TYPE_SHARE:
                onShareMenuClick();
                break;
        }
    }

    /**
     * Goods with sku_open "1" are refused with a toast asking the user to remove them in the cart;
     * otherwise one unit is removed by goods id only.
     */
    public void removeFromCart(GoodsModel model) {
        if ("1".equals(model.sku_open)) {
            showToast("此商品有多个规格，请到购物车中移除");
            return;
        }

        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.URL_CART_REMOVE, storeUrl), HttpRequestType.HTTP_REMOVE_CART.getCode(), RequestMethod.POST);

        request.setAjax(true);

        request.add("goods_id", model.goods_id);
        request.add("number", "1");

        addRequest(request);
    }
}

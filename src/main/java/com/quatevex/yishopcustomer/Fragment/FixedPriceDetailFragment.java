/*
 * Shows a fixed-price bundle activity as a list of banner, title and one row per tier of goods,
 * lets the user tick goods in each tier up to that tier's limit, and sends the picks to
 * add-to-cart or quick-buy. A tap on a goods item runs onClick and onGoodsItemSelected, then
 * either removeSku or a server check whose reply, routed by handleResponseSucceed, leads to addSku
 * directly or through the attribute picker and onActivityResult. selectedGoods and
 * selectedPosition are set at the tap and read again when that reply arrives. selectedSkuList,
 * maxCounts and currentCounts hold the selection, and refreshSelectionState enables buying only
 * when the ticked total reaches the sum of all tier limits.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.FixedPriceDetailAdapter;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.ResponseModel.AddToCartModel.ResponseAddToCartModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.DetailModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;
import com.quatevex.yishopcustomer.ViewModel.FixedPrice.BannerModel;
import com.quatevex.yishopcustomer.ViewModel.FixedPrice.TitleModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FixedPriceDetailFragment extends CommonSimpleListFragment {
    @BindView(R.id.fragment_fixed_price_detail_textViewTotalPrice)
    TextView mTextViewTotalPrice;
    @BindView(R.id.fragment_fixed_price_detail_textViewOffer)
    TextView mTextViewOffer;
    @BindView(R.id.fragment_fixed_price_detail_textViewBuyNow)
    TextView mTextViewBuyNow;
    @BindView(R.id.fragment_fixed_price_detail_textViewAddToCart)
    TextView mTextViewAddToCart;
    /**
     * selectedPosition is the adapter position of the last tapped goods row, used to redraw that
     * row after its check state changes; totalQuantity accumulates the tier limits while the
     * detail loads.
     */
    private int totalQuantity = 0, selectedCount = 0, selectedPosition;
    /**
     * storeUrl replaces the host of every API URL, actPrice is sent when computing the discount,
     * and actId comes from the launching intent and is appended to the detail URL.
     */
    private String actId, storeUrl, actPrice;
    private int actType;
    /**
     * Each entry is goodsId-skuId, with -propVids added when the attribute picker returned
     * property values; removeSku finds an entry by its goodsId- prefix.
     */
    private List<String> selectedSkuList = new ArrayList<>();
    /**
     * Parallel per-tier lists indexed by level - 1: maxCounts holds how many goods each tier
     * allows, currentCounts how many are ticked now. For tiers with limits 2 and 1, maxCounts is
     * [2, 1] and currentCounts starts at [0, 0].
     */
    private List<Integer> maxCounts = new ArrayList<>();
    private List<Integer> currentCounts = new ArrayList<>();
    /**
     * The goods of the last tap; the check reply and the attribute result both act on it, so it
     * must still be that goods when they arrive.
     */
    private DetailModel.GoodsInfoBean selectedGoods;
    private DetailModel detailModel;

    /**
     * Passes this fragment's simple class name under KEY_FRAGMENT_NAME to ShellActivity; storeUrl
     * and title are put only when non-empty, and initRecyclerView falls back to the default title
     * when no title arrives.
     */
    public static void launch(Context context, String actId, String storeUrl, String title) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), FixedPriceDetailFragment.class.getSimpleName());
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), Boolean.toString(true));
        intent.putExtra(RequestKey.KEY_ACT_ID.getValue(), actId);
        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        if (!StringUtil.isEmpty(title)) {
            intent.putExtra(RequestKey.KEY_TITLE.getValue(), title);
        }
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    private void submitQuickBuy() {
        String requestURL = NavListUtils.replaceHost(ApiUrls.API_QUICK_BUY, storeUrl);
        HttpRequest request = new HttpRequest(requestURL, HttpRequestType.HTTP_QUICK_BUY.getCode(), RequestMethod.POST);
        // Stripping the brackets from the list's toString joins the entries with a comma and a
        // space: [12-34, 56-78] becomes 12-34, 56-78, sent as one value. addToCart and
        // computePrice send the same string under their own keys.
        request.add("sku_ids[]", selectedSkuList.toString().replace("[", "").replace("]", ""));
        request.add("act_type", actType);
        request.add("act_id", actId);
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    /**
     * A failed reply shows its message; an unauthorized one opens login for
     * REQUEST_CODE_LOGIN_FOR_QUICK_BUY, after which onActivityResult resubmits the same selection;
     * success goes straight to checkout.
     */
    private void handleQuickBuyResponse(String result) {
        ResponseParser.parse(result, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(message);
            }

            @Override
            public void onUnauthorized() {
                startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_QUICK_BUY.getValue());
            }

            @Override
            public void onSuccess(ResponseCommonModel model) {
                goToCheckout();
            }
        }, true);
    }


    /**
     * Unticks the tapped goods without asking the server: drops the first entry starting with its
     * goodsId followed by a dash, lowers the count of the tier taken from selectedGoods and
     * redraws its row.
     */
    private void removeSku(String level, String goodsId, String skuId) {
        for (String sku : selectedSkuList) {
            if (sku.startsWith(goodsId + "-")) {
                // Breaking right after the removal matters: letting the for-each go on over the
                // list it just changed can make its iterator throw
                // ConcurrentModificationException.
                selectedSkuList.remove(sku);
                selectedCount--;
                selectedGoods.isChecked = false;
                int selected = currentCounts.get(selectedGoods.level - 1);
                currentCounts.set(selectedGoods.level - 1, selected - 1);
                adapter.notifyItemChanged(selectedPosition);
                break;
            }
        }
        // Runs even when no entry matched, so the buttons and offer text follow the counts.
        refreshSelectionState();
    }

    private void addSku(String level, String goodsId, String skuId, String prop_vids) {
        // A goods that is already checked, or whose level is already full, is not added again.
        if (selectedGoods.isChecked
                || currentCounts.get(selectedGoods.level - 1) >= maxCounts.get(selectedGoods.level - 1)) {
            return;
        }
        // Entry format: goodsId-skuId[-propVids]
        String sku = goodsId + "-" + skuId;
        if (!StringUtil.isEmpty(prop_vids)) {
            sku = sku + "-" + prop_vids;
        }
        selectedSkuList.add(sku);
        selectedGoods.isChecked = true;
        // Levels start at 1, so a goods in the first tier updates currentCounts[0].
        int selected = currentCounts.get(selectedGoods.level - 1);
        currentCounts.set(selectedGoods.level - 1, selected + 1);
        adapter.notifyItemChanged(selectedPosition);
        refreshSelectionState();
    }

    private void addToCart() {
        String requestURL = NavListUtils.replaceHost(ApiUrls.API_FIXED_PRICE_ADD_TO_CART, storeUrl);
        HttpRequest request = new HttpRequest(requestURL, HttpRequestType.HTTP_ADD_TO_CART.getCode(), RequestMethod.POST);
        request.add("goods_ids[]", selectedSkuList.toString().replace("[", "").replace("]", ""));
        request.add("act_id", actId);
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    /**
     * Only shows the server's message, whatever the outcome; the selection is left as it is.
     */
    private void handleAddToCartResponse(String result) {
        ResponseCommonModel model = JsonUtils.fromJson(result, ResponseCommonModel.class);
        showToast(model.message);

    }

    /**
     * Compares the ticked total with the sum of all tier limits. With limits [2, 1] and counts [2,
     * 0], 2 < 3, so both buttons are disabled and the offer resets to zero; at [2, 1] the totals
     * match, the discount is requested and both buttons are enabled. Because addSku caps every
     * tier at its limit, equal totals mean every tier is full.
     */
    private void refreshSelectionState() {
        int limit = 0;
        for (Integer integer : maxCounts) {
            limit = limit + integer;
        }
        int current = 0;
        for (Integer integer : currentCounts) {
            current = current + integer;
        }
        if (current < limit) {
            mTextViewAddToCart.setEnabled(false);
            mTextViewBuyNow.setEnabled(false);
            mTextViewOffer.setText("已优惠：" + ViewUtils.formatPrice("0.00"));
        } else {
            computePrice();
            mTextViewAddToCart.setEnabled(true);
            mTextViewBuyNow.setEnabled(true);
        }
    }

    /**
     * On code 0 the goods is added with its own sku_id and no property values; on 98 the same body
     * is read again as ResponseAddToCartModel to fill the attribute picker; any other code only
     * shows the server message.
     */
    private void handleCheckResponse(String result) {
        ResponseCommonModel model = JsonUtils.fromJson(result, ResponseCommonModel.class);
        switch (model.code) {
            case 0:
                addSku(String.valueOf(selectedGoods.level), selectedGoods.goods_id, selectedGoods.sku_id, null);
                break;
            case 98:
                openAttributeDialog(JsonUtils.fromJson(result, ResponseAddToCartModel.class));
                break;
            default:
                showToast(model.message);
                break;
        }
    }

    /**
     * A ticked goods is removed at once; an unticked one is checked with the server only if its
     * tier still has room, otherwise a toast names the tier and its limit, for example a tier
     * limited to 2 with 2 already ticked.
     */
    private void onGoodsItemSelected(DetailModel.GoodsInfoBean goods) {
        selectedGoods = goods;
        if (selectedGoods.isChecked) {
            removeSku(String.valueOf(goods.level), goods.goods_id, goods.sku_id);
        } else {
            if (currentCounts.get(goods.level - 1) < maxCounts.get(goods.level - 1)) {
                requestCheck(selectedGoods.goods_id, String.valueOf(goods.level));
            } else {
                showToast(goods.name + "最多只能选择" + String.valueOf(maxCounts.get(goods.level - 1)) + "个商品！");
            }
        }
    }

    /**
     * Shows the discount from the data field of the HTTP_FIXED_PRICE_COMPUTE reply, which
     * refreshSelectionState requests once the selection is complete.
     */
    private void handleComputeResponse(String result) {
        ResponseCommonStringModel model = JsonUtils.fromJson(result, ResponseCommonStringModel.class);
        mTextViewOffer.setText("已优惠：" + ViewUtils.formatPrice(model.data));
    }

    /**
     * Sends the whole joined selection with the activity price; unlike the buy and cart requests
     * it goes through addRequest rather than requestWithCache.
     */
    private void computePrice() {
        String requestURL = NavListUtils.replaceHost(ApiUrls.API_FIXED_PRICE_COMPUTE, storeUrl);
        HttpRequest request = new HttpRequest(requestURL, HttpRequestType.HTTP_FIXED_PRICE_COMPUTE.getCode(), RequestMethod.POST);
        request.add("select_goods[]", selectedSkuList.toString().replace("[", "").replace("]", ""));
        request.add("act_price", actPrice);
        addRequest(request);
    }

    /**
     * Flattens the reply's sku map into a list and copies the spec and property lists, treating
     * each absent one as empty, then opens AttributeFragment in buy-now-group mode for the
     * selected goods; its result returns to onActivityResult under REQUEST_CODE_ATTRIBUTE.
     */
    private void openAttributeDialog(ResponseAddToCartModel addToCartModel) {
        List<SkuModel> skuModels = new ArrayList<>();
        Map<String, SkuModel> skuModelMap = addToCartModel.data.sku_list;
        if (skuModelMap != null) {
            for (Map.Entry<String, SkuModel> entry : skuModelMap.entrySet()) {
                // Only the map's values are kept, in the map's own iteration order.
                skuModels.add(addToCartModel.data.sku_list.get(entry.getKey()));
            }
        }
        List<SpecificationModel> specificationModels = new ArrayList<>();

        List<SpecificationModel> sms = addToCartModel.data.spec_list;
        if (sms != null) {
            specificationModels.addAll(sms);
        }

        List<PropModel> propModels = new ArrayList<>();
        List<PropModel> pms = addToCartModel.data.prop_list;
        if (pms != null) {
            propModels.addAll(pms);
        }

        Intent i = AttributeFragment.createIntent(getContext(), skuModels, specificationModels, propModels,
                selectedGoods.sku_id, selectedGoods.goods_id, AttributeFragment.TYPE_BUY_NOW_GROUP);

        i.putExtra(RequestKey.KEY_ISSHOW_ORIGINAL.getValue(), true);
        i.putExtra("FixedPrice", true);
        i.putExtra(RequestKey.KEY_IS_STOCK.getValue(), addToCartModel.data.show_goods_stock);
        startActivityForResult(i, RequestCode.REQUEST_CODE_ATTRIBUTE.getValue());
    }

    /**
     * Only a RESULT_TYPE_BUY_NOW_GROUP result adds the goods, with the sku and property values
     * picked in the dialog instead of the goods' own sku_id.
     */
    private void handleAttributeResult(Intent data) {
        if (data != null) {
            ResultModel resultModel = data.getParcelableExtra(RequestKey.KEY_RESULT.getValue());
            if (resultModel.resultType.equals("RESULT_TYPE_BUY_NOW_GROUP")) {
                addSku(String.valueOf(selectedGoods.level), selectedGoods.goods_id, resultModel.skuId, resultModel.prop_vids);
            }
        }
    }

    /**
     * storeUrl is forwarded only when non-empty, the same rule launch follows.
     */
    private void goToCheckout() {
        Intent intent = new Intent();
        if (!StringUtil.isEmpty(this.storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), this.storeUrl);
        }
        intent.setClass(this.getActivity(), CheckoutActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void handleResponseSucceed(int what, String result) {
        // Routes each response by the request type code it was sent with; codes not listed here go
        // to the base class.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_FIXED_PRICE_CHECK:
                handleCheckResponse(result);
                break;
            case HTTP_FIXED_PRICE_COMPUTE:
                handleComputeResponse(result);
                break;
            case HTTP_ADD_TO_CART:
                handleAddToCartResponse(result);
                break;
            case HTTP_QUICK_BUY:
                handleQuickBuyResponse(result);
                break;
            default:
                super.handleResponseSucceed(what, result);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        MultiItemAdapter adapter = new FixedPriceDetailAdapter();
        adapter.onClickListener = this;
        return adapter;
    }


    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyOrderListTitle);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        this.mRecyclerView.setHasFixedSize(true);

        Intent data = getActivity().getIntent();
        this.actId = data.getStringExtra(RequestKey.KEY_ACT_ID.getValue());
        this.storeUrl = data.getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        String customTitle = data.getStringExtra(RequestKey.KEY_TITLE.getValue());
        if (StringUtil.isEmpty(customTitle)) {
            getActivity().setTitle(R.string.activityFixedPrice);
        } else {
            getActivity().setTitle(customTitle);
        }

        mTextViewTotalPrice.setTextColor(AppState.getInstance().getSecondaryColor());

        // Each button gets a view type tag that onClick switches on, and this fragment as its
        // listener.
        mTextViewBuyNow.setBackground(DrawableManager.getInstance().createEnabledSelector());
        ViewUtils.setViewType(mTextViewBuyNow, ViewType.VIEW_TYPE_BUY_NOW);
        mTextViewBuyNow.setOnClickListener(this);

        ViewUtils.setViewType(mTextViewAddToCart, ViewType.VIEW_TYPE_ADD_TO_CART);
        mTextViewAddToCart.setOnClickListener(this);

        refreshData();
    }

    @Override
    public void onDataLoaded(String result) {
        // On success the rows are built in order: banner, title, then one row per tier; when
        // act_info is null an empty list is shown.
        ResponseParser.parse(result, DetailModel.class, new ResponseParser.ResponseCallback<DetailModel>() {
            @Override
            public void onSuccess(DetailModel model) {
                detailModel = model;
                List<Object> listData = new ArrayList<>();
                if (!ViewUtils.isNull(detailModel.data.act_info)) {
                    actType = detailModel.data.act_type;
                    actPrice = detailModel.data.act_info.act_price;
                    mTextViewOffer.setText(String.format("已优惠：%s", ViewUtils.formatPrice("0.00")));
                    mTextViewTotalPrice.setText(String.format("总计：%s", ViewUtils.formatPrice(detailModel.data.act_info.act_price)));

                    List<BannerBean> imgSlides = new ArrayList<>();
                    for (String picUrl : detailModel.data.act_info.act_imgs) {
                        // Appending the current time in milliseconds as a query gives each image a
                        // new URL on every load.
                        imgSlides.add(new BannerBean(picUrl + "?" + System.currentTimeMillis(), ""));
                    }
                    listData.add(new BannerModel(imgSlides));
                    TitleModel titleModel = new TitleModel();
                    titleModel.act_name = detailModel.data.act_info.act_name;
                    titleModel.act_desc = detailModel.data.act_info.act_desc;
                    listData.add(titleModel);

                    // Tier x gets level x + 1 and its number is parsed as the tier limit, so a
                    // non-numeric number throws NumberFormatException. Each goods in the tier
                    // copies that level and the tier name, which onGoodsItemSelected uses for the
                    // count index and the limit toast.
                    for (int x = 0; x < detailModel.data.act_info.act_item.size(); x++) {
                        totalQuantity += Integer.parseInt(detailModel.data.act_info.act_item.get(x).number);
                        maxCounts.add(Integer.parseInt(detailModel.data.act_info.act_item.get(x).number));
                        currentCounts.add(0);
                        int level = x + 1;
                        detailModel.data.act_info.act_item.get(x).level = level;
                        for (DetailModel.GoodsInfoBean goodsInfoBean : detailModel.data.act_info.act_item.get(x).goods_info) {
                            goodsInfoBean.level = detailModel.data.act_info.act_item.get(x).level;
                            goodsInfoBean.name = detailModel.data.act_info.act_item.get(x).name;
                        }
                        listData.add(detailModel.data.act_info.act_item.get(x));
                    }
                }
                setListData(listData);
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Attribute and login results act only on RESULT_OK; cancelling either leaves the
        // selection unchanged.
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_ATTRIBUTE:
                if (resultCode == Activity.RESULT_OK) {
                    handleAttributeResult(data);
                }
                break;
            case REQUEST_CODE_LOGIN_FOR_QUICK_BUY:
                if (resultCode == Activity.RESULT_OK) {
                    submitQuickBuy();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fixed_price_detail;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any dispatch.
        if (ViewUtils.isFastClick()) return;
        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_ITEM:
                // The position is stored before the toggle because removeSku and addSku redraw
                // that row, possibly only after a network reply.
                selectedPosition = StringUtil.getPosition(view);
                onGoodsItemSelected(ViewUtils.getExtraInfo(view, DetailModel.GoodsInfoBean.class));
                break;
            case VIEW_TYPE_BUY_NOW:
                submitQuickBuy();
                break;
            case VIEW_TYPE_ADD_TO_CART:
                addToCart();
                break;
            default:
                break;
        }
    }


    /**
     * Its reply reaches handleCheckResponse through handleResponseSucceed, which then adds the
     * goods or opens the attribute picker.
     */
    public void requestCheck(String goodsId, String level) {
        String requestURL = NavListUtils.replaceHost(ApiUrls.API_FIXED_PRICE_CHECK, storeUrl);
        HttpRequest request = new HttpRequest(requestURL, HttpRequestType.HTTP_FIXED_PRICE_CHECK.getCode(), RequestMethod.POST);
        request.add("goods_id", goodsId);
        request.add("level", level);
        request.useCache = false;
        addRequest(request);
    }

    @Override
    public void refreshData() {
        // The activity id is appended straight onto the endpoint path, with no separator added
        // here.
        addRequest(new HttpRequest(NavListUtils.replaceHost(ApiUrls.API_FIXED_PRICE_DETAIL, storeUrl) + actId, getRefreshRequestCode()));
    }

}

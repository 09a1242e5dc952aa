/*
 * Lists the package deals for the goods id taken from the intent, in a single page with load-more
 * turned off. Each reply raises every package's buy_number to at least 1 before it is shown.
 * Add-to-cart and buy-now clicks, recognised by their view type tags, send the adapter's selected
 * package. Quick buy then opens checkout, while add-to-cart shows a toast and raises the local
 * cart count. The floating cart badge reads that count on setup and again on each
 * EVENT_UPDATE_CART_NUMBER.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.PromotionAdapter;
import com.quatevex.yishopcustomer.ResponseModel.PromotionListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 优惠套餐 of a goods (KEY_GOODS_ID): each package with its goods, price and saving; a package is
 * added to the cart or bought at once, as many times as chosen.
 */
public class PromotionFragment extends CommonSimpleListFragment {

    @BindView(R.id.cart_number_textView)
    TextView cart_number_textView;
    @BindView(R.id.layout_float_cart)
    View relativeLayout_cart;

    private PromotionAdapter promotionAdapter;
    private String goodsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The goods id comes from the hosting activity's intent and is sent with every
        // refreshData.
        goodsId = getActivity().getIntent().getStringExtra(RequestKey.KEY_GOODS_ID.getValue());
        getActivity().setTitle(R.string.promotion);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        promotionAdapter = new PromotionAdapter();
        // Clicks inside the adapter's items come back to onClick below.
        promotionAdapter.itemClickListener = this;
        return promotionAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The badge starts from AppState's count; later changes arrive through onEvent.
        cart_number_textView.setText(AppState.getCartCountText());
        relativeLayout_cart.setOnClickListener(v -> ((YSCBaseActivity) getActivity()).openCartTab());
        // The first list load starts here, once the recycler view is set up.
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_PROMOTION_LIST, getRefreshRequestCode());
        request.add("goods_id", goodsId);
        // needReload controls the loading indicator for this request only. It is then cleared, so
        // later refreshes skip the indicator until needReload is set again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, PromotionListModel.class, new ResponseParser.ResponseCallback<PromotionListModel>() {
            @Override
            public void onSuccess(PromotionListModel model) {
                for (PromotionListModel.PromotionList item : model.data.list) {
                    // A package that arrives with buy_number 0 becomes 1, while a value of 3 is
                    // left as it is.
                    item.buy_number = Math.max(item.buy_number, 1);
                }
                setListData(model.data.list);
            }
        }, true);
    }

    /**
     * Sends the selected package, each of its goods by sku, to the cart or to quick buy.
     */
    private void submit(boolean buyNow) {
        // The package is the one the adapter marks as selected, and its buy_number is the count
        // the user chose on the item.
        PromotionListModel.PromotionList item = promotionAdapter.getItem(promotionAdapter.selectedPosition);
        HttpRequest request = new HttpRequest(buyNow ? ApiUrls.API_QUICK_BUY : ApiUrls.API_ADD_TO_CART,
                (buyNow ? HttpRequestType.HTTP_QUICK_BUY : HttpRequestType.HTTP_ADD_TO_CART).getCode(), RequestMethod.POST);
        for (PromotionListModel.ActInfo.GoodsInfoBean goods : item.act_info.goods_info) {
            // The same "sku_ids[]" key is repeated once per goods. A package of three goods sends
            // three sku ids, together with one act_id and one number.
            request.add("sku_ids[]", goods.sku_id);
        }
        request.add("act_id", item.act_info.act_id);
        request.add("act_type", "package");
        request.add("number", item.buy_number);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        // Only the two submit replies are handled here; the list reply and any others go to the
        // base class.
        if (type != HttpRequestType.HTTP_QUICK_BUY && type != HttpRequestType.HTTP_ADD_TO_CART) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                if (type == HttpRequestType.HTTP_QUICK_BUY) {
                    startActivity(new Intent(getContext(), CheckoutActivity.class));
                } else {
                    showToast(model.message);
                    // Each goods of the package went in buy_number times.
                    PromotionListModel.PromotionList item = promotionAdapter.getItem(promotionAdapter.selectedPosition);
                    // The selected item is read again when the reply arrives. For example,
                    // buy_number 2 on a package of 3 goods adds 6 to the count.
                    AppState.addCartCount(item.buy_number * item.act_info.goods_info.size(), PromotionFragment.this);
                }
            }
        }, true);
    }

    @Override
    public void onEvent(EventMessage message) {
        if (EventType.fromValue(message.getType()) == EventType.EVENT_UPDATE_CART_NUMBER) {
            cart_number_textView.setText(AppState.getCartCountText());
        } else {
            super.onEvent(message);
        }
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        // Views with no view type tag skip the switch and go straight to the base class.
        if (viewType == null) {
            super.onClick(v);
            return;
        }
        switch (viewType) {
            case VIEW_TYPE_ADD_TO_CART:
                submit(false);
                break;
            case VIEW_TYPE_BUY_NOW:
                submit(true);
                break;
            case VIEW_TYPE_GOODS:
            case VIEW_TYPE_SELECT: {
                // Specifications are chosen on the goods page.
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                if (viewType == ViewType.VIEW_TYPE_GOODS) {
                    intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), ViewUtils.getExtraInfo(v, String.class));
                } else {
                    // For SELECT, the view's position tag picks the package and its extra-info tag
                    // is the index into that package's goods_info.
                    PromotionListModel.PromotionList item = promotionAdapter.getItem(StringUtil.getPosition(v));
                    intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), item.act_info.goods_info.get(StringUtil.getExtraInfo(v)).goods_id);
                }
                startActivity(intent);
                break;
            }
            // Edit clicks are consumed here on purpose, so they never reach the base class.
            case VIEW_TYPE_EDIT:
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}

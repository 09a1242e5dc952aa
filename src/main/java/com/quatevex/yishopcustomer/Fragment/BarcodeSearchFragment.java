/*
 * Lists the goods that match one scanned barcode in a two-column grid, optionally limited to one
 * shop, with a floating cart badge that opens the cart tab. newIntent packs the code and shop id
 * into a ShellActivity intent, and onCreate reads them back from the hosting activity's intent
 * rather than from fragment arguments. onCreateView wires the cart button, shows the current cart
 * count and sends the first request. refreshData builds the paged request, and onDataLoaded feeds
 * the parsed list and page count into the inherited paging state. Cart-number events keep the
 * badge in step while the page is open.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.GoodsListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.ShopGoodsList.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 扫条形码找商品：按条码（可限定店铺）列出商品，点商品看详情；悬浮购物车显示数量，点开购物车
 */
public class BarcodeSearchFragment extends CommonSimpleListFragment {
    @BindView(R.id.cart_number_textView)
    TextView mCartNumber;
    @BindView(R.id.layout_float_cart)
    View mCartImageView;

    private String barcode;
    private String shopId;

    /**
     * @param code   扫到的条码
     * @param shopId 只找这个店铺的商品，可以为 null
     */
    public static Intent newIntent(Context context, String code, String shopId) {
        // The code and shop id travel under the keyword and shop-id keys that onCreate reads back;
        // the fragment name and title are extras for ShellActivity.
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BarcodeSearchFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "扫码结果");
        intent.putExtra(RequestKey.KEY_KEYWORD.getValue(), code);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_barcode_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These come from getActivity().getIntent(), so they are only set when the host activity
        // was started with the extras from newIntent; a null shopId means no shop filter.
        barcode = getActivity().getIntent().getStringExtra(RequestKey.KEY_KEYWORD.getValue());
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast assumes the host is a YSCBaseActivity; in any other host a tap would throw
        // ClassCastException.
        mCartImageView.setOnClickListener(v -> ((YSCBaseActivity) getActivity()).openCartTab());
        // The badge is filled before the first list request goes out, so it does not wait on the
        // list reply.
        updateCartNumber();
        refreshData();
        return view;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        GoodsListAdapter goodsListAdapter = new GoodsListAdapter(getContext());
        // The adapter reports its clicks to this fragment, where onClick routes taps on goods.
        goodsListAdapter.onClickListener = this;
        return goodsListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void refreshData() {
        // The barcode is always sent as goods_barcode; the shop id is added only when non-empty,
        // so both null and "" search every shop.
        HttpRequest request = new HttpRequest(ApiUrls.GOODS_LIST, getRefreshRequestCode());
        request.add("goods_barcode", barcode);
        if (!StringUtil.isEmpty(shopId)) {
            request.add(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        }
        // pageIndex is the inherited page counter, sent as page[cur_page]; totalPages is set from
        // the reply in onDataLoaded.
        request.add("page[cur_page]", pageIndex);
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // A reply without page info leaves totalPages at its previous value.
                if (model.data.page != null) {
                    totalPages = model.data.page.page_count;
                }
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_GOODS) {
            // The position is read from the tapped view and the adapter item there is cast to
            // GoodsModel; only its goods_id is passed to GoodsActivity. Any other view type goes
            // to the base class.
            GoodsModel goods = (GoodsModel) adapter.getItem(StringUtil.getPosition(v));
            Intent intent = new Intent(getContext(), GoodsActivity.class);
            intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goods.goods_id);
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }

    private void updateCartNumber() {
        int count = AppState.getCartCount();
        // A count of 0 hides the badge; the visible text comes from getCartCountText, not from
        // count itself.
        mCartNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mCartNumber.setText(AppState.getCartCountText());
    }

    @Subscribe
    @Override
    public void onEvent(EventMessage message) {
        // Only cart-number events touch the badge; every message, that one included, still reaches
        // the base handler.
        if (EventType.fromValue(message.getType()) == EventType.EVENT_UPDATE_CART_NUMBER) {
            updateCartNumber();
        }
        super.onEvent(message);
    }
}

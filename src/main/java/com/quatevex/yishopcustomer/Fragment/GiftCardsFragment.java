/*
 * Lists gift-card orders under four status tabs on top of StatusTabListFragment, which is given
 * the list endpoint, the order_status parameter name and one value per tab. Each loaded page is
 * flattened into display rows (a title, the goods, a total and a divider per order) and passed to
 * setListData, with the page count stored in totalPages. The toolbar hides search and more. The
 * back view finishes the activity, and tvGoGiftCart opens the gift card pick-up screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Adapter.OrderListAdapter2;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.Model;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 提货券订单 (GiftCardsActivity): the orders taken with gift cards, by status (all, to ship, to
 * receive, to review); "提货" leads to redeeming a card.
 */
public class GiftCardsFragment extends StatusTabListFragment {

    @BindView(R.id.fragment_order_list_all_textView)
    TextView mOrderListAllTextView;
    @BindView(R.id.fragment_order_list_await_ship_textView)
    TextView mOrderListAwaitShipTextView;
    @BindView(R.id.fragment_order_list_await_receive_textView)
    TextView mOrderListAwaitReceiveTextView;
    @BindView(R.id.fragment_order_list_await_review_textView)
    TextView mOrderListAwaitReviewTextView;
    @BindView(R.id.img_back)
    View img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_search)
    View img_search;
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;
    @BindView(R.id.tvGoGiftCart)
    View tvGoGiftCart;

    /**
     * all, unshipped, shipped or unevaluate, sent as order_status.
     */
    public GiftCardsFragment() {
        // The status values are listed in the same order as tabs() returns its views, with all
        // first.
        super(ApiUrls.API_GIFT_ORDER_LIST, "order_status", "all", "unshipped", "shipped", "unevaluate");
    }

    @Override
    protected TextView[] tabs() {
        return new TextView[]{mOrderListAllTextView, mOrderListAwaitShipTextView, mOrderListAwaitReceiveTextView, mOrderListAwaitReviewTextView};
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_gift_cards;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        OrderListAdapter2 orderAdapter = new OrderListAdapter2();
        // Clicks in the order rows come back to this fragment's onClick.
        orderAdapter.onClickListener = this;
        return orderAdapter;
    }

    @Override
    protected void initRecyclerView() {
        // The base set-up runs first; the title and tab texts are then applied to the bound views.
        super.initRecyclerView();
        tv_title.setText(R.string.giftCardOrders);
        mOrderListAllTextView.setText(R.string.orderAll);
        mOrderListAwaitShipTextView.setText(R.string.orderAwaitShip);
        mOrderListAwaitReceiveTextView.setText(R.string.orderAwaitReceive);
        mOrderListAwaitReviewTextView.setText(R.string.orderAwaitReview);
        img_search.setVisibility(View.GONE);
        btn_more_dark.setVisibility(View.GONE);
        img_back.setOnClickListener(this);
        tvGoGiftCart.setOnClickListener(this);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // totalPages is taken from each reply's page_count for the base class's paging.
                totalPages = model.data.page.page_count;
                List<Object> rows = new ArrayList<>();
                // Each order becomes one row per goods item plus three fixed rows. For example, an
                // order with two goods yields title, goods, goods, total and divider, five rows in
                // all; a null goods_list gives three.
                for (OrderListModel order : model.data.list) {
                    OrderTitleModel title = new OrderTitleModel();
                    title.order_id = order.order_id;
                    title.shop_id = order.shop_id;
                    title.shop_name = order.shop_name;
                    // The title shows the formatted status text, not a raw status code.
                    title.order_status = order.order_status_format;
                    rows.add(title);
                    if (order.goods_list != null) {
                        for (GoodsListModel goods : order.goods_list) {
                            rows.add(goods);
                        }
                    }
                    TotalModel total = new TotalModel();
                    total.mGoodsNumber = order.goods_num;
                    // The amount is the formatted order total; the goods count and shipping fee
                    // are copied as they come.
                    total.mGoodsAmount = order.order_amount_format;
                    total.mGoodsShippingFee = order.shipping_fee;
                    rows.add(total);
                    rows.add(new DividerModel());
                }
                setListData(rows);
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
            case R.id.tvGoGiftCart:
                GiftCardPickUpFragment.start(getContext());
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}

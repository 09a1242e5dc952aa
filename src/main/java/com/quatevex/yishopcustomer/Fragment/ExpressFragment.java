/*
 * Loads the parcels of an order from the express endpoint and shows one parcel at a time.
 * refreshData sends the order id, plus the type when start was given one. The response replaces
 * parcels, builds one tab per parcel and selects the first. selectParcel is the one place that
 * fills the detail views from the chosen parcel and records it in selected, which the map button
 * later reads. Clicks from the tab and image adapters come back to onClick, which tells them apart
 * by ViewUtils.getViewType and finds the row with StringUtil.getPosition.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ExpressImageAdapter;
import com.quatevex.yishopcustomer.Adapter.ExpressListAdapter;
import com.quatevex.yishopcustomer.Adapter.ExpressTitleAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Express.ExpressModel;
import com.quatevex.yishopcustomer.ResponseModel.Express.ListModel;
import com.quatevex.yishopcustomer.ResponseModel.Express.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ExpressFragmentModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看物流：一个订单（或换货单 "exchange"）的各个包裹，选中包裹的物流公司、运单号、状态、商品图和物流轨迹；
 * 商家配送的包裹可在地图上查看配送员位置。
 */
public class ExpressFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_express_selectedRecyclerView)
    RecyclerView mExpressTabRecyclerView;
    @BindView(R.id.fragment_express_list_view)
    RecyclerView mExpressListView;
    @BindView(R.id.fragment_express_selectedRecyclerView_image)
    RecyclerView mGoodsImageRecyclerView;
    @BindView(R.id.fragment_express_textview_one)
    TextView mTextViewOne;
    @BindView(R.id.layoutDeliveryNum)
    View layoutDeliveryNum;
    @BindView(R.id.fragment_express_textview_two)
    TextView mTextViewTwo;
    @BindView(R.id.fragment_express_textview_three)
    TextView mTextViewThree;
    @BindView(R.id.empty_layout)
    View mEmptyExpressLayout;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;
    @BindView(R.id.fragment_express_layout)
    LinearLayout mExpressLayout;
    @BindView(R.id.relativeLayout_empty_two)
    LinearLayout mEmptyExpressLayoutTwo;
    @BindView(R.id.empty_view_titleTextView_two)
    TextView mEmptyTitleTwo;
    @BindView(R.id.express_delivery)
    ImageView mExpressDelivery;

    private String orderId;
    private String type;
    /**
     * Replaced as a whole by each response; the indexes used by the tabs and selectParcel refer to
     * this list.
     */
    private List<ExpressModel> parcels = new ArrayList<>();
    private ExpressTitleAdapter titleAdapter;
    private ExpressImageAdapter imageAdapter;
    private ExpressListAdapter listAdapter;
    /**
     * The parcel now shown; null until the first successful load, which the map click checks.
     */
    private ExpressModel selected;

    /**
     * Opens the logistics of an order; type "exchange" asks for an exchange's parcels, null for
     * the order's own.
     */
    public static void start(Context context, String orderId, String type) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ExpressFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "查看物流");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), type);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_express;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read from the activity's intent rather than fragment arguments, because start puts them
        // there.
        orderId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        type = getActivity().getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());

        titleAdapter = new ExpressTitleAdapter();
        // The fragment receives tab and goods-image clicks; onClick tells them apart by view type.
        titleAdapter.itemClickListener = this;
        mExpressTabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mExpressTabRecyclerView.setAdapter(titleAdapter);

        imageAdapter = new ExpressImageAdapter();
        imageAdapter.clickListener = this;
        mGoodsImageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGoodsImageRecyclerView.setAdapter(imageAdapter);

        listAdapter = new ExpressListAdapter(new ArrayList<>());
        mExpressListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mExpressListView.setAdapter(listAdapter);

        mExpressDelivery.setOnClickListener(this);
        // Content and empty layouts both stay hidden until the first response decides which one to
        // show.
        mExpressLayout.setVisibility(View.GONE);
        mEmptyExpressLayout.setVisibility(View.GONE);
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_ORDER_EXPRESS, HttpRequestType.HTTP_EXPRESS.getCode());
        request.add("id", orderId);
        // type is sent only when non-empty, so a null from start asks for the order's own parcels.
        if (!StringUtil.isEmpty(type)) {
            request.add("type", type);
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        if (HttpRequestType.fromCode(what) == HttpRequestType.HTTP_EXPRESS) {
            ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    parcels = model.data;
                    // A null or empty data list shows the empty layout; the tabs from any earlier
                    // load are left as they were.
                    if (StringUtil.isEmpty(parcels)) {
                        mExpressLayout.setVisibility(View.GONE);
                        mEmptyExpressLayout.setVisibility(View.VISIBLE);
                        mEmptyTitle.setText("暂无物流信息");
                        return;
                    }
                    List<ExpressFragmentModel> tabs = new ArrayList<>();
                    for (int i = 0; i < parcels.size(); i++) {
                        ExpressFragmentModel tab = new ExpressFragmentModel();
                        // Tabs are named by 1-based position: three parcels give 包裹1, 包裹2 and 包裹3.
                        tab.setName("包裹" + (i + 1));
                        tabs.add(tab);
                    }
                    titleAdapter.setList(tabs);
                    // One parcel needs no tabs.
                    mExpressTabRecyclerView.setVisibility(parcels.size() > 1 ? View.VISIBLE : View.GONE);
                    // The first parcel is shown after every load, so a refresh resets the
                    // selection.
                    selectParcel(0);
                }

                @Override
                public void onFailure(String message) {
                    // The failure message becomes the empty view's title.
                    mExpressLayout.setVisibility(View.GONE);
                    mEmptyExpressLayout.setVisibility(View.VISIBLE);
                    mEmptyTitle.setText(message);
                }
            });
        } else {
            super.handleResponseSucceed(what, response);
        }
    }

    /**
     * Shows one parcel: company, waybill number, state, its goods and its tracking steps (or the
     * reason there are none).
     */
    private void selectParcel(int index) {
        // Marks only the tab at index as selected; with one parcel the tab row is hidden but the
        // loop still runs over its one item.
        for (int i = 0; i < titleAdapter.getData().size(); i++) {
            titleAdapter.getData().get(i).setSelect(i == index);
        }
        titleAdapter.notifyDataSetChanged();
        selected = parcels.get(index);
        mEmptyExpressLayout.setVisibility(View.GONE);
        mExpressLayout.setVisibility(View.VISIBLE);

        // Falls back to shipping_type_format when no shipping company name is set.
        mTextViewOne.setText(StringUtil.isEmpty(selected.shipping_name) ? selected.shipping_type_format : selected.shipping_name);
        // Without a waybill number the whole number row is hidden.
        if (StringUtil.isEmpty(selected.express_sn)) {
            layoutDeliveryNum.setVisibility(View.GONE);
        } else {
            layoutDeliveryNum.setVisibility(View.VISIBLE);
            mTextViewTwo.setText(selected.express_sn);
        }
        // Only is_arrived == 1 counts as signed; any other value shows as in transit.
        mTextViewThree.setText(selected.is_arrived == 1 ? "已签收" : "运输中");
        // A missing info block gives the image adapter null.
        imageAdapter.setList(selected.info == null ? null : selected.info.goods_list);
        // The shop's own delivery ("0") can be followed on the map.
        mExpressDelivery.setVisibility("0".equals(selected.is_logistics) ? View.VISIBLE : View.GONE);

        // A missing content block, or one with no data, is treated like an empty list of steps.
        List<ListModel> steps = selected.content == null ? null : selected.content.data;
        if (StringUtil.isEmpty(steps)) {
            mExpressListView.setVisibility(View.GONE);
            mEmptyExpressLayoutTwo.setVisibility(View.VISIBLE);
            // A server error text takes priority; otherwise express_message is shown after
            // ViewUtils.formatText.
            mEmptyTitleTwo.setText(StringUtil.isEmpty(selected.error) ? ViewUtils.formatText(selected.express_message) : selected.error);
        } else {
            mEmptyExpressLayoutTwo.setVisibility(View.GONE);
            mExpressListView.setVisibility(View.VISIBLE);
            listAdapter.setList(steps);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.express_delivery) {
            // Does nothing until a parcel with an info block is selected, since the coordinates
            // come from info.
            if (selected != null && selected.info != null) {
                ExpressDeliveryFragment.start(getContext(), selected.info.lat, selected.info.lng);
            }
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        if (viewType == ViewType.VIEW_TYPE_TAB) {
            // The tab's position equals the parcel index, because tabs were built in the same
            // order as parcels.
            selectParcel(StringUtil.getPosition(v));
        } else if (viewType == ViewType.VIEW_TYPE_GOODS) {
            Intent intent = new Intent(getActivity(), GoodsActivity.class);
            // The goods id comes from the image adapter's current items, which belong to the
            // selected parcel.
            intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), imageAdapter.getItem(StringUtil.getPosition(v)).goods_id);
            startActivity(intent);
        } else {
            super.onClick(v);
        }
    }
}

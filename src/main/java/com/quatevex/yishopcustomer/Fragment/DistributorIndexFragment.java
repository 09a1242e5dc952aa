/*
 * Shows the user's distribution shop: a header with background, logo, name and slogan above a
 * paged list of goods. Each shop request returns both the header data and one page of goods.
 * Tapping a good opens its detail page. Tapping its sale control sends an off-sale request, and a
 * successful reply removes that row. clickedPosition links the tap to the later reply.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.DistribGoodsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribGoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribShopModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 我的分销店：店铺背景、图标、店名、标语，和已上架的分销商品（可下架）
 */
public class DistributorIndexFragment extends CommonSimpleListFragment {
    /**
     * Request code for taking a good off sale; any other code goes to the list base class.
     */
    private static final int REQUEST_GOODS_SALE = 2;

    @BindView(R.id.fragment_distributor_bg)
    ImageView mBg;
    @BindView(R.id.fragment_distributor_shopImage)
    ImageView mShopImage;
    @BindView(R.id.fragment_distributor_shopName)
    TextView mShopName;
    @BindView(R.id.fragment_index_ad_title_textView)
    TextView mShopTitle;

    /**
     * Adapter position of the last tapped item; the off-sale callback removes the row at this
     * position.
     */
    int clickedPosition;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistributorIndexFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "我的分销店");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_distributor_index;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        DistribGoodsAdapter goodsAdapter = new DistribGoodsAdapter();
        // The adapter reports item taps back to this fragment's onClick.
        goodsAdapter.goodsClickListener = this;
        return goodsAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Loads the first page as soon as the list is set up.
        refreshData();
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        // Only taps on a good or its sale control are handled here; everything else goes to the
        // base class.
        if (viewType != ViewType.VIEW_TYPE_GOODS && viewType != ViewType.VIEW_TYPE_ON_SALE) {
            super.onClick(v);
            return;
        }
        // The position is read from the tapped view, then used to fetch the item from the adapter.
        clickedPosition = StringUtil.getPosition(v);
        DistribGoodsListModel.DataBean.DistribGoodsItemModel item = (DistribGoodsListModel.DataBean.DistribGoodsItemModel) adapter.getItem(clickedPosition);
        if (viewType == ViewType.VIEW_TYPE_GOODS) {
            Intent intent = new Intent(getActivity(), GoodsActivity.class);
            intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), item.goods_id);
            startActivity(intent);
        } else {
            // Sends the item's goods_id to the sale URL. The row is removed only in the success
            // callback, not here.
            HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIB_GOODS_SALE, REQUEST_GOODS_SALE);
            request.add("goods_id", item.goods_id);
            addRequest(request);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseData) {
        if (requestCode != REQUEST_GOODS_SALE) {
            super.handleResponseSucceed(requestCode, responseData);
            return;
        }
        ResponseParser.parse(responseData, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                showToast(model.message);
                // 店里只列上架的商品，下架后从列表去掉
                adapter.removeAt(clickedPosition);
            }
        }, true);
    }

    @Override
    protected void onDataLoaded(String data) {
        // Every page reply also carries the shop header, so the name and slogan are set again on
        // each load. The logo and background keep their previous image when the reply has none.
        ResponseParser.parse(data, DistribShopModel.class, new ResponseParser.ResponseCallback<DistribShopModel>() {
            @Override
            public void onSuccess(DistribShopModel model) {
                mShopName.setText(model.data.shop_name);
                mShopTitle.setText(model.data.shop_title);
                if (!StringUtil.isEmpty(model.data.shop_logo)) {
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.data.shop_logo), mShopImage);
                }
                if (!StringUtil.isEmpty(model.data.shop_background)) {
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.data.shop_background), mBg);
                }
                // The page count is stored in totalPages before the list is handed to setListData.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        // Requests page pageIndex with 10 goods per page, tagged with the base class's refresh
        // code.
        HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIB_SHOP, getRefreshRequestCode());
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        // The loading indicator shows only while needReload is set. Clearing the flag makes the
        // following requests load without it until it is set again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}

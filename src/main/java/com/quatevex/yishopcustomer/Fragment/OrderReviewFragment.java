/*
 * Loads the order's goods from API_ORDER_EVALUATE, using the order and shop ids from the intent.
 * It adds one ReviewFragment to the container for each goods still to be reviewed. The ids are
 * read in onCreateView before refreshData, and the list is requested only on the first creation.
 * Replies to other request types go to YSCBaseFragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Review.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 评价晒单：订单中每件尚未评价的商品一栏（ReviewFragment），各自打分、写评价、上传图片后发表。
 */
public class OrderReviewFragment extends YSCBaseFragment {

    private String orderId;
    private String shopId;

    public static void start(Context context, String orderId, String shopId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderReviewFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "评价晒单");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "0");
        intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_order_review;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        orderId = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        // After a recreation, the child fragment manager restores the child fragments added
        // earlier, so loading again would add a second set.
        if (savedInstanceState == null) {
            refreshData();
        }
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_ORDER_EVALUATE, HttpRequestType.HTTP_GET_EVALUATE.getCode());
        request.add("order_id", orderId);
        request.add("shop_id", shopId);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        if (HttpRequestType.fromCode(what) != HttpRequestType.HTTP_GET_EVALUATE) {
            super.handleResponseSucceed(what, response);
            return;
        }
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                int count = 0;
                for (Model.GoodsBean goods : model.data.goods_list) {
                    // Goods with evaluate_status 1 are skipped as already reviewed.
                    if (goods.evaluate_status == 1) {
                        continue;
                    }
                    // Each goods bean is passed to its ReviewFragment whole, as a fastjson string,
                    // together with the order id.
                    transaction.add(R.id.fragment_order_review_container, ReviewFragment.newInstance(orderId, JSON.toJSONString(goods)));
                    count++;
                }
                // The transaction is committed even when it adds nothing. When count is 0, for
                // example because every goods has status 1, only the toast is shown.
                transaction.commit();
                if (count == 0) {
                    showToast("该订单的商品都已评价");
                }
            }
        });
    }
}

/*
 * Shows one ordered goods item and four after-sale options, each of which opens the back-apply
 * flow with a type from 1 to 4. start packs the order, record, goods and SKU ids into launch
 * parameters, and onCreate reads the same keys back from the host intent. onCreateView sends the
 * detail request, and the reply comes through handleResponseSucceed to handleDetailResponse, which
 * fills the goods row or shows an error layout. When EVENT_REFRESH_BACK_DETAIL arrives, the screen
 * closes.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class AfterSaleFragment extends YSCBaseFragment {

    @BindView(R.id.goods_image)
    ImageView goods_image;
    @BindView(R.id.goods_name_textView)
    TextView goods_name_textView;
    @BindView(R.id.goods_price_textView)
    TextView goods_price_textView;
    @BindView(R.id.goods_attr_textView)
    TextView goods_attr_textView;
    @BindView(R.id.goods_number_textView)
    TextView goods_number_textView;
    @BindView(R.id.empty_view_imageView)
    ImageView mEmptyImage;
    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;
    @BindView(R.id.empty_view_subtitleTextView)
    TextView mEmptySubTitle;
    @BindView(R.id.empty_view_button)
    Button mEmptySubButton;
    @BindView(R.id.scrollViewLayout)
    View mScrollViewLayout;
    @BindView(R.id.relativeLayout_empty)
    View mEmptyLayout;
    @BindView(R.id.rl_type1)
    RelativeLayout rl_type1;
    @BindView(R.id.rl_type2)
    RelativeLayout rl_type2;
    @BindView(R.id.rl_type3)
    RelativeLayout rl_type3;
    @BindView(R.id.rl_type4)
    RelativeLayout rl_type4;

    /**
     * These four ids are read in onCreate and sent unchanged with each detail request and each
     * back-apply launch.
     */
    private String orderId;
    private String recordId;
    private String goodsId;
    private String skuId;

    /**
     * Passes the type chosen in onClick, 1 to 4, along with the stored ids.
     */
    private void openBackApply(int type) {
        BackApplyFragment.startBackApply(getContext(), orderId, goodsId, skuId, recordId, type, null, false, false);
    }

    public static void start(Context context, String orderId, String recordId, String goodsId, String skuId) {
        Map<String, String> params = new HashMap<>();
        // The launch parameters enable the host menu in style 3 and carry the four ids as strings.
        params.put(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        params.put(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        params.put(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        params.put(RequestKey.KEY_RECORD_ID.getValue(), recordId);
        params.put(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        params.put(RequestKey.KEY_SKU_ID.getValue(), skuId);

        ShellActivity.launchWithParams(context, AfterSaleFragment.class, params);
    }

    private void handleDetailResponse(String response) {
        // Closes the loading dialog that onCreateView opened before the request.
        hideLoading();
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            // Set by onParsed, so onFailure can show the server's message from the parsed reply.
            Model parsed;

            @Override
            public void onFailure(String errorMessage) {
                // The error path hides the content, shows the error image, title and button, and
                // the button finishes the host activity.
                mScrollViewLayout.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyImage.setVisibility(View.VISIBLE);
                mEmptyTitle.setVisibility(View.VISIBLE);
                mEmptySubButton.setVisibility(View.VISIBLE);
                mEmptyImage.setImageResource(R.mipmap.bg_system_error);
                mEmptyTitle.setText(parsed.message);
                mEmptySubButton.setText("返回上一页");
                mEmptySubButton.setOnClickListener(v -> getActivity().finish());
            }

            @Override
            public void onParsed(Model parsed) {
                this.parsed = parsed;
            }

            @Override
            public void onSuccess(Model parsed) {
                mScrollViewLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);

                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(parsed.data.goods_info.goods_image), goods_image);
                goods_name_textView.setText(parsed.data.goods_info.goods_name);
                goods_attr_textView.setText(parsed.data.goods_info.spec_info);
                goods_price_textView.setText(parsed.data.goods_info.goods_price_format);
                // The price is shown in the app's secondary color.
                goods_price_textView.setTextColor(AppState.getInstance().getSecondaryColor());
                // The quantity gets an "x" prefix, so 2 is shown as "x2".
                goods_number_textView.setText("x" + parsed.data.goods_info.goods_number);
            }
        });
    }

    @Override
    public void handleResponseSucceed(int requestType, String response) {
        // The detail request is the only request this screen sends itself, under code HTTP_INIT.
        switch (HttpRequestType.fromCode(requestType)) {
            case HTTP_INIT:
                handleDetailResponse(response);
                break;
            default:
                super.handleResponseSucceed(requestType, response);
        }
    }

    @Override
    public void onClick(View view) {
        // Each of the four option rows maps to the back-apply type with the same number.
        switch (view.getId()) {
            case R.id.rl_type1:
                openBackApply(1);
                break;
            case R.id.rl_type2:
                openBackApply(2);
                break;
            case R.id.rl_type3:
                openBackApply(3);
                break;
            case R.id.rl_type4:
                openBackApply(4);
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutResId is assigned in onCreate, which the framework calls before onCreateView.
        layoutResId = R.layout.fragment_after_sale;
        getActivity().setTitle(R.string.activityAfterSale);

        Intent intent = getActivity().getIntent();
        // A missing extra gives null, and that null is then sent as the matching request parameter
        // in refreshData.
        orderId = intent.getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        recordId = intent.getStringExtra(RequestKey.KEY_RECORD_ID.getValue());
        goodsId = intent.getStringExtra(RequestKey.KEY_GOODS_ID.getValue());
        skuId = intent.getStringExtra(RequestKey.KEY_SKU_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Listeners are attached after super.onCreateView has inflated and bound the views, which
        // would be null before that.
        rl_type2.setOnClickListener(this);
        rl_type1.setOnClickListener(this);
        rl_type3.setOnClickListener(this);
        rl_type4.setOnClickListener(this);
        // The dialog opens before the request and stays open until handleDetailResponse calls
        // hideLoading.
        progressDialog.show();
        refreshData();
        return view;
    }

    @Override
    @Subscribe
    public void onEvent(EventMessage event) {
        switch (EventType.fromValue(event.getType())) {
            case EVENT_REFRESH_BACK_DETAIL:
                // A refreshed back-apply detail closes this screen instead of reloading it.
                dispatchCallbackFinish();
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    public void refreshData() {
        // Tagged HTTP_INIT, so the reply comes back through handleResponseSucceed to
        // handleDetailResponse; after_sale is always sent as "1".
        HttpRequest request = new HttpRequest(ApiUrls.API_AFTER_SALE_INFO, HttpRequestType.HTTP_INIT.getCode());
        request.add("id", orderId);
        request.add("record_id", recordId);
        request.add("gid", goodsId);
        request.add("sid", skuId);
        request.add("after_sale", "1");
        addRequest(request);
    }

}

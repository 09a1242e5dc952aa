/*
 * Shows one refund or return case in ShellActivity and lets the buyer act on it. onCreateView
 * reads backId and isIntegral from the launching intent, then refreshData requests the case. The
 * detail response is kept in detail and flattened by showDetail into a mixed row list for
 * BackDetailAdapter2. Button taps on those rows come back to onClick. There they confirm and post
 * a cancel, open the return-waybill page, or reopen the application form. A successful cancel
 * posts EVENT_REFRESH_BACK_DETAIL, which onEvent answers by requesting the detail again, so the
 * status card reflects the new state.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BackDetailAdapter2;
import com.quatevex.yishopcustomer.ResponseModel.BackDetailModel.BackInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.BackDetailModel.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.BackDetailModel.Model;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MessageAlertDialog;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleTwoModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailValueModel;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款/退货详情：处理进度（可撤销、修改申请、填写退货物流），退款信息与协商记录。
 */
public class BackDetailFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_back_detail_RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Case id from the intent; both the detail and the cancel requests send it as "id".
     */
    private String backId;
    private boolean isIntegral;
    /**
     * Null until the first detail response arrives; onClick reads back_info from it, and the
     * buttons only exist after showDetail has filled the list from it.
     */
    private DataModel detail;
    private BackDetailAdapter2 adapter;

    /**
     * Opens a refund case in ShellActivity; isIntegral for a points order's case.
     */
    public static void start(Context context, String backId, boolean isIntegral) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BackDetailFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_BACK_ID.getValue(), backId);
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), isIntegral);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as start; both entry points open the identical intent.
     */
    public static void launch(Context context, String backId, boolean isIntegral) {
        start(context, backId, isIntegral);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_back_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle("退款详情");
        backId = getActivity().getIntent().getStringExtra(RequestKey.KEY_BACK_ID.getValue());
        isIntegral = getActivity().getIntent().getBooleanExtra(RequestKey.KEY_INTEGRAL.getValue(), false);
        adapter = new BackDetailAdapter2();
        // Routes clicks inside the list rows to this fragment's onClick.
        adapter.onClickListener = this;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_BACK_DETAIL, HttpRequestType.HTTP_DETAIL.getCode());
        request.add("id", backId);
        // is_integral is added only for points cases; other cases send just the id.
        if (isIntegral) {
            request.add("is_integral", 1);
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // The request code set in refreshData or cancelBack picks the branch. Unknown codes fall
        // through to the base handler.
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_DETAIL:
                ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        detail = model.data;
                        showDetail();
                    }
                });
                break;
            case HTTP_BACK_DETAIL_CANCEL:
                ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        showToast(model.message);
                        // The first event makes onEvent reload this case. The second is for order
                        // lists listening elsewhere.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getValue()));
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getValue()));
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    /**
     * Row order in the list: status card, goods (if any), a "<type>信息" heading, fixed value rows,
     * the waybill row, then the negotiation log. For example, back_type_format "退货" gives the
     * heading "退货信息".
     */
    private void showDetail() {
        BackInfoModel info = detail.back_info;
        List<Object> rows = new ArrayList<>();
        rows.add(buildStatus(info));
        if (detail.goods_info != null) {
            rows.add(detail.goods_info);
        }
        BackDetailTitleTwoModel infoTitle = new BackDetailTitleTwoModel();
        infoTitle.title = info.back_type_format + "信息";
        rows.add(infoTitle);
        rows.add(value("退款编号：", info.back_sn));
        rows.add(value("订单编号：", detail.order_info.order_sn));
        rows.add(value("店铺：", detail.shop_info.shop_name));
        rows.add(value("退款金额：", ViewUtils.formatPrice(info.refund_money)));
        rows.add(value("退款原因：", info.back_reason));
        // An empty description shows as "无" rather than leaving the value blank.
        rows.add(value("退款说明：", StringUtil.isEmpty(info.back_desc) ? "无" : info.back_desc));
        rows.add(value("申请时间：", ViewUtils.formatTime(info.add_time)));
        // The waybill row appears only once a shipping number exists, joining carrier and number
        // with a space.
        if (!StringUtil.isEmpty(info.shipping_sn)) {
            rows.add(value("退货物流：", info.shipping_name + " " + info.shipping_sn));
        }
        // The heading and log entries are added only when back_logs is non-empty by
        // StringUtil.isEmpty; the log objects go into the list as they are.
        if (!StringUtil.isEmpty(detail.back_logs)) {
            BackDetailTitleTwoModel logTitle = new BackDetailTitleTwoModel();
            logTitle.title = "协商记录";
            rows.add(logTitle);
            rows.addAll(detail.back_logs);
        }
        adapter.setList(rows);
    }

    /**
     * The status card: what happened and what the buyer can do now (cancel and edit while the
     * seller hasn't answered or refused, send the goods back once a return is agreed).
     */
    private BackDetailTitleModel buildStatus(BackInfoModel info) {
        BackDetailTitleModel model = new BackDetailTitleModel();
        // The raw status is handed to the adapter as buttonType, while textOne and textTwo carry
        // the button labels set below.
        model.buttonType = info.back_status;
        model.title = info.back_status_format;
        switch (info.back_status) {
            case 0:
                model.nameOne = "您已提交了" + info.back_type_format + "申请，请等待卖家处理";
                model.textOne = "撤销申请";
                model.textTwo = "修改申请";
                break;
            case 1:
                // Only back_type 2 gets the waybill button after approval. Other agreed cases get
                // a message and no button labels.
                if (info.back_type == 2) {
                    model.nameOne = "卖家已同意，请将商品寄回并填写退货物流";
                    model.textOne = "撤销申请";
                    model.textTwo = "填写退货物流";
                } else {
                    model.nameOne = "卖家已同意，退款将原路退回";
                }
                break;
            case 5:
                model.nameOne = "拒绝原因：" + info.seller_desc;
                model.textOne = "撤销申请";
                model.textTwo = "修改申请";
                break;
            // Status 4 shows the refunded amount and no buttons; other statuses get only the
            // status title.
            case 4:
                model.nameOne = "退款金额：" + ViewUtils.formatPrice(info.refund_money);
                break;
            default:
                break;
        }
        return model;
    }

    private BackDetailValueModel value(String name, String value) {
        BackDetailValueModel model = new BackDetailValueModel();
        model.name = name;
        model.value = value;
        return model;
    }

    /**
     * POSTs the cancel for this backId. Its response is handled in the HTTP_BACK_DETAIL_CANCEL
     * branch.
     */
    private void cancelBack() {
        HttpRequest request = new HttpRequest(ApiUrls.API_BACK_CANCEL, HttpRequestType.HTTP_BACK_DETAIL_CANCEL.getCode(), RequestMethod.POST);
        request.add("id", backId);
        addRequest(request);
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        if (viewType == ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_ONE) {
            // Cancel runs only after the user confirms in the dialog.
            MessageAlertDialog.showMessage(getContext(), "确定撤销退款申请吗？", this::cancelBack);
        } else if (viewType == ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_TWO) {
            // Button two means "fill in waybill" when the status is 1 and "edit application" when
            // it is 0 or 5, matching the labels from buildStatus.
            if (detail.back_info.back_status == 1) {
                // The return waybill is filled in on its own page.
                Intent intent = new Intent(getActivity(), ShellActivity.class);
                intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DeliveryAddressFragment");
                intent.putExtra(RequestKey.KEY_BACK_ID.getValue(), backId);
                startActivity(intent);
            } else {
                // Reopens the apply form for this backId and isIntegral with the other arguments
                // left null or -1. This page then finishes through dispatchCallbackFinish.
                BackApplyFragment.startBackApply(getContext(), null, null, null, null, -1, backId, isIntegral, true);
                dispatchCallbackFinish();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // Only the refresh-detail event is handled here. Every other event goes to the base class.
        if (EventType.fromValue(message.getType()) == EventType.EVENT_REFRESH_BACK_DETAIL) {
            refreshData();
        } else {
            super.onEvent(message);
        }
    }
}

/*
 * Collects how a returned parcel goes back, for the return id passed in the Intent. onCreateView
 * wires the clicks, starts in shipping mode with the self-delivery option hidden, and requests the
 * return's delivery data. That reply fills delivery with the shipping companies and shows the
 * self-delivery option when is_zxps is 1. The user picks a company from a dialog and types or
 * scans the waybill number, or switches to self delivery. submit posts the choice; on success the
 * page posts EVENT_REFRESH_BACK_DETAIL and closes.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ScanActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel.Model;
import com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel.ShippingModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * How a returned parcel goes back (KEY_BACK_ID): by a shipping company with its waybill number,
 * typed or scanned, or, where the shop offers it, delivered by the buyer.
 */
public class DeliveryAddressFragment extends YSCBaseFragment {
    @BindView(R.id.delivery_company_layout)
    LinearLayout mCompanyLayout;
    @BindView(R.id.delivery_sn_layout)
    LinearLayout mDeliverSnLayout;
    @BindView(R.id.fragment_delivery_address_textTwo)
    TextView mTextView;
    @BindView(R.id.bottom_button)
    TextView mSubmit;
    @BindView(R.id.commonEditText)
    CommonEditText mEditText;
    @BindView(R.id.scan_bar_code)
    ImageView mScanBarCode;
    @BindView(R.id.tv_shipping_delivery_type)
    TextView mShippingDeliveryType;
    @BindView(R.id.tv_self_delivery_type)
    TextView mSelfDeliveryType;
    @BindView(R.id.fragment_delivery_address_tip_one)
    TextView mTipOne;
    @BindView(R.id.fragment_delivery_address_tip_two)
    TextView mTipTwo;

    /**
     * Read from the Intent in onCreate and sent with both the delivery request and the submit
     * request.
     */
    private String backId;
    /**
     * Filled from the delivery reply; until it arrives, chooseCompany does nothing.
     */
    private DataModel delivery;
    /**
     * The company picked in the dialog; it stays null until the user picks one, and submit checks
     * it in shipping mode.
     */
    private ShippingModel shipping;
    /**
     * Mirrors the tab state set by setSelfDelivery and decides which fields submit sends.
     */
    private boolean selfDelivery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is in place before onCreateView runs.
        layoutResId = R.layout.fragment_delivery_address;
        backId = getActivity().getIntent().getStringExtra(RequestKey.KEY_BACK_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        for (View v : new View[]{mCompanyLayout, mSubmit, mScanBarCode, mShippingDeliveryType, mSelfDeliveryType}) {
            v.setOnClickListener(this);
        }
        // Hidden until the delivery reply reports is_zxps as 1.
        mSelfDeliveryType.setVisibility(View.GONE);
        setSelfDelivery(false);
        HttpRequest request = new HttpRequest(ApiUrls.API_BACK_DELIVERY, HttpRequestType.HTTP_BACK_DETLIVERY.getCode());
        request.add("back_id", backId);
        // ONLY_REQUEST_NETWORK asks the network without reading the cache, so the company list and
        // is_zxps are current.
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
        return view;
    }

    /**
     * Switches both tabs' selected states, hides the company and waybill rows in self-delivery
     * mode, and swaps both tips; in that mode the second tip is emptied.
     */
    private void setSelfDelivery(boolean selfDelivery) {
        this.selfDelivery = selfDelivery;
        mShippingDeliveryType.setSelected(!selfDelivery);
        mSelfDeliveryType.setSelected(selfDelivery);
        mCompanyLayout.setVisibility(selfDelivery ? View.GONE : View.VISIBLE);
        mDeliverSnLayout.setVisibility(selfDelivery ? View.GONE : View.VISIBLE);
        mTipOne.setText(selfDelivery ? "请将商品送至商家" : "请填写退货物流信息");
        mTipTwo.setText(selfDelivery ? "" : "物流单号可扫描快递单条形码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delivery_company_layout:
                chooseCompany();
                break;
            case R.id.scan_bar_code:
                // The scanned text comes back in onActivityResult under KEY_RESULT.
                Intent scan = new Intent(getContext(), ScanActivity.class);
                scan.putExtra(RequestKey.KEY_TYPE.getValue(), 1);
                scan.putExtra(RequestKey.KEY_ACT_CODE.getValue(), "DeliveryAddressFragment");
                startActivityForResult(scan, RequestCode.REQUEST_CODE_SCAN.getValue());
                break;
            case R.id.tv_shipping_delivery_type:
                setSelfDelivery(false);
                break;
            case R.id.tv_self_delivery_type:
                setSelfDelivery(true);
                break;
            case R.id.bottom_button:
                submit();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void chooseCompany() {
        // With no delivery data loaded, or with no companies, the tap is ignored and no dialog
        // opens.
        if (delivery == null || delivery.shipping == null || delivery.shipping.isEmpty()) {
            return;
        }
        // Names are listed in the server's order, so the dialog's which index maps straight back
        // into delivery.shipping.
        CharSequence[] names = new CharSequence[delivery.shipping.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = delivery.shipping.get(i).shipping_name;
        }
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
            shipping = delivery.shipping.get(which);
            mTextView.setText(shipping.shipping_name);
        }).show();
    }

    private void submit() {
        HttpRequest request = new HttpRequest(ApiUrls.API_BACK_DELIVERY_SUBMIT, HttpRequestType.HTTP_BACK_DETLIVERY_SUBMIT.getCode(), RequestMethod.POST);
        request.add("back_id", backId);
        if (selfDelivery) {
            // Self delivery sends the delivery data's ZXPS_id as shipping_id and no waybill
            // number.
            request.add("shipping_id", delivery.ZXPS_id);
        } else {
            // The waybill number is trimmed, so spaces alone count as empty. The company is
            // checked first, then the number, and either one missing stops with a toast before
            // anything is sent.
            String sn = mEditText.getText().toString().trim();
            if (shipping == null) {
                showToast("请选择物流公司");
                return;
            }
            if (StringUtil.isEmpty(sn)) {
                showToast("请填写物流单号");
                return;
            }
            request.add("shipping_id", shipping.shipping_id);
            request.add("shipping_sn", sn);
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_BACK_DETLIVERY:
                ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        delivery = model.data;
                        // The self-delivery tab appears only when is_zxps equals 1.
                        mSelfDeliveryType.setVisibility(delivery.is_zxps == 1 ? View.VISIBLE : View.GONE);
                    }
                }, true);
                break;
            case HTTP_BACK_DETLIVERY_SUBMIT:
                ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        showToast(model.message);
                        // The event is posted before the activity finishes, so listeners can
                        // reload the return's details.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getValue()));
                        getActivity().finish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan that returns data fills the waybill field, replacing any typed
        // text; a cancelled scan leaves the field unchanged.
        if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == Activity.RESULT_OK && data != null) {
            mEditText.setText(data.getStringExtra(RequestKey.KEY_RESULT.getValue()));
        }
    }
}

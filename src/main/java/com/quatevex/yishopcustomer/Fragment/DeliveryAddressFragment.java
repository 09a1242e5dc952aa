package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ScanActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel.Model;
import com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel.ShippingModel;
import com.quatevex.yishopcustomer.Util.ListDialog;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.callback.CancellableAction;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 填写退货物流：快递寄回时选择物流公司、填写（或扫码）运单号；商家支持时也可自行送回。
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

    private String backId;
    private DataModel data;
    private ShippingModel shipping;
    private boolean selfDelivery;
    private ListDialog companyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_delivery_address;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle("填写退货物流");
        backId = getActivity().getIntent().getStringExtra(RequestKey.KEY_BACK_ID.getValue());
        mShippingDeliveryType.setTextColor(colorManager.getSelectedDefaultColors());
        mSelfDeliveryType.setTextColor(colorManager.getSelectedDefaultColors());
        mShippingDeliveryType.setOnClickListener(this);
        mSelfDeliveryType.setOnClickListener(this);
        mCompanyLayout.setOnClickListener(this);
        mScanBarCode.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mSelfDeliveryType.setVisibility(View.GONE);
        selectType(false);
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_BACK_DELIVERY, HttpRequestType.HTTP_BACK_DETLIVERY.getCode());
        request.add("id", backId);
        addRequest(request);
    }

    /**
     * Shipping back shows the company and the waybill number; self delivery needs neither.
     */
    private void selectType(boolean self) {
        selfDelivery = self;
        mShippingDeliveryType.setSelected(!self);
        mSelfDeliveryType.setSelected(self);
        mCompanyLayout.setVisibility(self ? View.GONE : View.VISIBLE);
        mDeliverSnLayout.setVisibility(self ? View.GONE : View.VISIBLE);
    }

    private void showCompanies() {
        List<String> names = new ArrayList<>();
        for (ShippingModel model : data.shipping) {
            names.add(model.shipping_name);
        }
        companyDialog = new ListDialog(getActivity(), "请选择物流公司", names, new CancellableAction() {
            @Override
            public void confirm() {
                shipping = data.shipping.get(companyDialog.getSelectedIndex());
                mTextView.setText(shipping.shipping_name);
            }

            @Override
            public void cancel() {
                companyDialog.dismiss();
            }

            @Override
            public void start() {
            }
        });
        companyDialog.show();
    }

    private void submit() {
        String waybill = mEditText.getText().toString().trim();
        if (!selfDelivery) {
            if (shipping == null) {
                showToast("请选择物流公司");
                return;
            }
            if (StringUtil.isEmpty(waybill)) {
                showToast("请填写运单号");
                return;
            }
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_BACK_DELIVERY, HttpRequestType.HTTP_BACK_DETLIVERY_SUBMIT.getCode(), RequestMethod.POST);
        request.add("id", backId);
        request.add("shipping_id", selfDelivery ? data.ZXPS_id : shipping.shipping_id);
        request.add("shipping_sn", selfDelivery ? "" : waybill);
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_BACK_DETLIVERY:
                ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        data = model.data;
                        mTipOne.setText("退货地址：" + data.back_info.address + "（" + data.back_info.consignee + " 收） " + data.back_info.mobile);
                        mTipTwo.setText("请在商品寄出后填写运单号，以便商家及时收货");
                        mSelfDeliveryType.setVisibility(data.is_zxps == 1 ? View.VISIBLE : View.GONE);
                    }
                });
                break;
            case HTTP_BACK_DETLIVERY_SUBMIT:
                ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        showToast(model.message);
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getValue()));
                        dispatchCallbackFinish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shipping_delivery_type:
                selectType(false);
                break;
            case R.id.tv_self_delivery_type:
                selectType(true);
                break;
            case R.id.delivery_company_layout:
                if (data != null) {
                    showCompanies();
                }
                break;
            case R.id.scan_bar_code:
                // The scanner hands the code back instead of opening it (KEY_ACT_CODE).
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                intent.putExtra(RequestKey.KEY_ACT_CODE.getValue(), "DeliveryAddressFragment");
                intent.putExtra(RequestKey.KEY_TYPE.getValue(), 1);
                startActivityForResult(intent, RequestCode.REQUEST_CODE_SCAN.getValue());
                break;
            case R.id.bottom_button:
                submit();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RequestCode.REQUEST_CODE_SCAN.getValue() && resultCode == android.app.Activity.RESULT_OK && intent != null) {
            mEditText.setText(intent.getStringExtra(RequestKey.KEY_RESULT.getValue()));
        }
    }
}

/*
 * Lets the user create, edit or delete a pickup contact (a name and a phone) for a shop and
 * reports the outcome through EventBus. onCreate reads the shop id, store URL and edit flag from
 * the host activity's intent, and in edit mode it also reads the existing ConsigneeModel. initView
 * then fills the form. The confirm button validates both fields and sends an add/edit request with
 * code 2. The delete button goes through a confirmation dialog to a delete request with code 1.
 * handleResponseSucceed turns either success into one event and closes the screen.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ConsigneeModel;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.ViewModel.Order.ConsigneeChangeInfo;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.callback.TextCallbacks;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

public class MultistoreConsigneeFragment extends YSCBaseFragment implements TextCallbacks.TextChangeListener {
    /**
     * Chosen once in onCreate. It decides whether the form is prefilled, whether the delete button
     * shows and whether submitConsignee sends a consignee_id.
     */
    private boolean isEditMode = false;
    private String shopId;
    private String storeUrl;
    @BindView(R.id.fragment_consignee_etName)
    CommonEditText etName;
    @BindView(R.id.fragment_consignee_etTel)
    CommonEditText etTel;
    @BindView(R.id.fragment_consignee_tvShure)
    TextView tvShure;
    @BindView(R.id.fragment_consignee_tvDelete)
    TextView tvDelete;
    @BindView(R.id.phoneTipLayout)
    View phoneTipLayout;
    @BindView(R.id.nameTipLayout)
    View nameTipLayout;

    /**
     * Starts empty for a new entry and is replaced by the intent's parcel in edit mode. The
     * confirm click copies the inputs into it, and the success handler reads it back to build the
     * event.
     */
    private ConsigneeModel consigneeModel = new ConsigneeModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_multistore_consignee;
        super.onCreate(savedInstanceState);
        getActivity().setTitle("新建提货人");
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        // A missing extra defaults to false, so an intent without KEY_TYPE opens the screen in
        // create mode.
        isEditMode = getActivity().getIntent().getBooleanExtra(RequestKey.KEY_TYPE.getValue(), false);

        if (isEditMode) {
            consigneeModel = getActivity().getIntent().getParcelableExtra(RequestKey.KEY_FLOAT_DATA.getValue());
            getActivity().setTitle("编辑提货人");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView reads the bound view fields, so it runs only after super.onCreateView has
        // produced the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return view;
    }

    private void submitConsignee() {
        String url=AppConfig.baseUrl + "/user/address/consignee.html?back_url="+"/checkout.html";
        // Request code 2 marks this as an add/edit call. handleResponseSucceed receives it as mode
        // and uses it to tell the two outcomes apart. The URL goes through
        // NavListUtils.replaceHost together with storeUrl.
        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(url, storeUrl), 2, RequestMethod.POST);//添加修改提货人
        request.add("Consignee[consignee_name]", consigneeModel.consignee_name);
        request.add("Consignee[consignee_tel]", consigneeModel.consignee_tel);
        // Only edit mode sends consignee_id. Without it the same endpoint receives a plain new
        // entry.
        if (isEditMode) {
            request.add("consignee_id", consigneeModel.consignee_id);
        }
        request.add("shop_id", shopId);
        request.showLoading = true;
        addRequest(request);
    }

    private void deleteConsignee(String consignee_id) {//删除提货人
        String serviceUrl = AppConfig.baseUrl + "/user/pickup-user/delete.html";
        // With no store URL the service delete path is used. Otherwise the store URL is joined
        // with its own delete path.
        String baseUrl = StringUtil.isEmpty(storeUrl) ? serviceUrl : storeUrl + "/user/address/del-consignee";
        // Request code 1 sends the success handler down its delete branch.
        HttpRequest request = new HttpRequest(baseUrl, 1, RequestMethod.POST);
        request.add("id", consignee_id);
        request.showLoading = true;
        addRequest(request);
    }

    private void initView() {
        tvShure.setBackground(DrawableManager.getInstance().createEnabledSelector());
        if (isEditMode) {
            etName.setText(consigneeModel.consignee_name);
            etTel.setText(consigneeModel.consignee_tel);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // The watchers are attached after the edit-mode setText calls, so prefilled values do not
        // reach onTextChanged through this listener.
        etTel.setTextWatcherListener(this);
        etName.setTextWatcherListener(this);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MultistoreConsigneeFragment");
        return intent;
    }

    @Override
    public void onConfirmDialogConfirmed(int requestCode, int itemId, int itemPosition) {
        // The delete button is the only caller of showConfirmDialog in this class, so confirming
        // deletes the consignee that was loaded in edit mode.
        deleteConsignee(consigneeModel.consignee_id);
    }

    @OnClick({R.id.fragment_consignee_tvShure, R.id.fragment_consignee_tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_consignee_tvShure:
                // Both fields are checked before the early return, so both tips can show at once.
                // For example, an empty name and the 10-character phone "1380013800" make both
                // tips visible and send no request.
                boolean isOk = true;
                consigneeModel.consignee_name = etName.getText().toString();
                consigneeModel.consignee_tel = etTel.getText().toString();
                if (StringUtil.isEmpty(consigneeModel.consignee_name)) {
                    nameTipLayout.setVisibility(View.VISIBLE);
                    isOk = false;
                }

                // The phone must be exactly 11 characters long. Any other length, including 0,
                // shows the phone tip.
                if (StringUtil.isEmpty(consigneeModel.consignee_tel) || consigneeModel.consignee_tel.length() != 11) {
                    phoneTipLayout.setVisibility(View.VISIBLE);
                    isOk = false;
                }
                if (!isOk)
                    return;
                submitConsignee();
                break;
            case R.id.fragment_consignee_tvDelete:
                showConfirmDialog(R.string.deleteConsigneeTip);
                break;
        }
    }

    @Override
    protected void handleResponseSucceed(final int mode, String data) {
        ResponseParser.parse(data, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onParsed(ResponseCommonModel model) {
                // The info starts as a delete result carrying only the id. Mode 2 flips it to an
                // add/edit result and adds the name and phone, so any other mode is reported as a
                // delete.
                ConsigneeChangeInfo info = new ConsigneeChangeInfo();
                //删除
                info.is_delete = true;
                info.consignee_id = MultistoreConsigneeFragment.this.consigneeModel.consignee_id;
                if (mode == 2) {//编辑或新增
                    info.is_delete = false;
                    info.consignee_name = MultistoreConsigneeFragment.this.consigneeModel.consignee_name;
                    info.consignee_tel = MultistoreConsigneeFragment.this.consigneeModel.consignee_tel;
                }
                // The same event type is posted for add, edit and delete. Listeners tell them
                // apart through is_delete in the JSON payload.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MULTISTORE_ADD_CONSIGNEE.getValue(), JsonUtil.toJson(info)));
                MultistoreConsigneeFragment.this.dispatchCallbackFinish();
            }
        }, true);
    }

    @Override
    public void onTextChanged(EditText editText, String beforeText) {
        // The check matches the confirm-click validation, so the tips hide as soon as the input
        // becomes valid and show again when it becomes invalid.
        switch (editText.getId()) {
            case R.id.fragment_consignee_etName:
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    nameTipLayout.setVisibility(View.VISIBLE);
                } else {
                    nameTipLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.fragment_consignee_etTel:
                String tel = etTel.getText().toString();
                if (StringUtil.isEmpty(tel) || tel.length() != 11) {
                    phoneTipLayout.setVisibility(View.VISIBLE);
                } else {
                    phoneTipLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

}

/*
 * Fetches the user's security settings from the server on every resume and on each
 * EVENT_UPDATE_FACE event, and shows each one as a set or unset row. The content stays invisible
 * until the first reply, when showSecurity stores the data and fills each row through showRow. The
 * password, email, mobile and pay-password rows open AccountSecurityStepActivity with a step type.
 * The two face rows need the stored data and open the face setting screen instead, so tapping them
 * before the first reply does nothing.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.ResponseModel.AccountSecurityModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Account security: what is set (login password, email, mobile, balance payment password, face
 * login, face pay), each row leading to the screen that changes it.
 */
public class AccountSecurityFragment extends YSCBaseFragment {
    @BindView(R.id.textViewMessage)
    TextView textViewMessage;
    @BindView(R.id.imageViewPwd)
    ImageView imageViewPwd;
    @BindView(R.id.textViewPwd)
    TextView textViewPwd;
    @BindView(R.id.imageViewEmail)
    ImageView imageViewEmail;
    @BindView(R.id.textViewEmail)
    TextView textViewEmail;
    @BindView(R.id.imageViewMobile)
    ImageView imageViewMobile;
    @BindView(R.id.textViewMobile)
    TextView textViewMobile;
    @BindView(R.id.textViewPayPwd)
    TextView textViewPayPwd;
    @BindView(R.id.imageViewPayPwd)
    ImageView imageViewPayPwd;
    @BindView(R.id.textViewFaceScanLogin)
    TextView textViewFaceScanLogin;
    @BindView(R.id.imageViewFaceScanLogin)
    ImageView imageViewFaceScanLogin;
    @BindView(R.id.textViewFaceScanPay)
    TextView textViewFaceScanPay;
    @BindView(R.id.imageViewFaceScanPay)
    ImageView imageViewFaceScanPay;
    @BindView(R.id.linearlayoutPwd)
    LinearLayout linearlayoutPwd;
    @BindView(R.id.linearlayoutEmail)
    LinearLayout linearlayoutEmail;
    @BindView(R.id.linearlayoutMobile)
    LinearLayout linearlayoutMobile;
    @BindView(R.id.linearlayoutPayPwd)
    LinearLayout linearlayoutPayPwd;
    @BindView(R.id.linearlayoutFaceScanLogin)
    LinearLayout linearlayoutFaceScanLogin;
    @BindView(R.id.linearlayoutFaceScanPay)
    LinearLayout linearlayoutFaceScanPay;
    @BindView(R.id.linearlayoutFullView)
    View linearlayoutFullView;

    /**
     * Data from the last reply. It is null until the first successful response and is read when a
     * face row is tapped.
     */
    private AccountSecurityModel.DataModel security;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_account_security;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Rows are clickable straight away; onClick guards the face rows against the data not
        // having arrived yet.
        for (View row : new View[]{linearlayoutPwd, linearlayoutEmail, linearlayoutMobile, linearlayoutPayPwd,
                linearlayoutFaceScanLogin, linearlayoutFaceScanPay}) {
            row.setOnClickListener(this);
        }
        // INVISIBLE keeps the layout's space while hiding the placeholder texts until real data is
        // shown.
        linearlayoutFullView.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a change, the page shows the new state.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Uses the network-only cache mode, so each call asks the server instead of showing a
        // stored reply. The security API reuses the HTTP_USER code, which handleResponseSucceed
        // matches on.
        requestWithCache(new HttpRequest(ApiUrls.API_SECURITY, HttpRequestType.HTTP_USER.getCode()), CacheMode.ONLY_REQUEST_NETWORK);
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        // Any other request code is handed to the base class.
        if (HttpRequestType.fromCode(requestId) == HttpRequestType.HTTP_USER) {
            ResponseParser.parse(responseString, AccountSecurityModel.class, new ResponseParser.ResponseCallback<AccountSecurityModel>() {
                @Override
                public void onSuccess(AccountSecurityModel model) {
                    showSecurity(model);
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestId, responseString);
        }
    }

    private void showSecurity(AccountSecurityModel model) {
        // Stored before the rows are drawn, so later face-row taps see the same data the page
        // shows.
        security = model.data;
        linearlayoutFullView.setVisibility(View.VISIBLE);
        textViewMessage.setText(model.message);
        // Flags are compared with the string "1", so null or "0" shows 未设置. Email and mobile pass
        // their value, so a set email shows the address itself rather than 已设置.
        showRow(textViewPwd, imageViewPwd, "1".equals(security.password), null);
        showRow(textViewEmail, imageViewEmail, !StringUtil.isEmpty(security.email), security.email);
        showRow(textViewMobile, imageViewMobile, !StringUtil.isEmpty(security.mobile), security.mobile);
        showRow(textViewPayPwd, imageViewPayPwd, "1".equals(security.surplus_password), null);
        showRow(textViewFaceScanLogin, imageViewFaceScanLogin, "1".equals(security.face_login), null);
        showRow(textViewFaceScanPay, imageViewFaceScanPay, "1".equals(security.face_pay), null);
    }

    /**
     * The text is the value when set and a value is given, 已设置 when set with no value, and 未设置
     * otherwise. The icon's selected state mirrors set; for example, face_pay "1" gives 已设置 with a
     * selected icon.
     */
    private void showRow(TextView text, ImageView icon, boolean set, String value) {
        text.setText(set ? (value != null ? value : "已设置") : "未设置");
        icon.setSelected(set);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearlayoutPwd:
                openStep(AccountSecurityStepActivity.TYPE_PASSWORD);
                break;
            case R.id.linearlayoutEmail:
                openStep(AccountSecurityStepActivity.TYPE_EMAIL);
                break;
            case R.id.linearlayoutMobile:
                openStep(AccountSecurityStepActivity.TYPE_MOBILE);
                break;
            case R.id.linearlayoutPayPwd:
                openStep(AccountSecurityStepActivity.TYPE_PAY_PASSWORD);
                break;
            case R.id.linearlayoutFaceScanLogin:
                // Without data, the current state and site name are unknown, so the tap is
                // ignored.
                if (security != null) {
                    // Passes the current on/off state, the site name and a mode string. The pay
                    // row below differs only in using face_pay and "pay".
                    FaceScanLoginSettingFragment.startFaceScanLoginSetting(getContext(), "1".equals(security.face_login), security.site_name, "login");
                }
                break;
            case R.id.linearlayoutFaceScanPay:
                if (security != null) {
                    FaceScanLoginSettingFragment.startFaceScanLoginSetting(getContext(), "1".equals(security.face_pay), security.site_name, "pay");
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The step type travels as an int extra under KEY_TYPE_STEP. When that activity closes, this
     * fragment's onResume reloads the settings.
     */
    private void openStep(int type) {
        startActivity(new Intent(getContext(), AccountSecurityStepActivity.class).putExtra(AccountSecurityStepActivity.KEY_TYPE_STEP, type));
    }

    @Override
    public void onEvent(EventMessage message) {
        // EVENT_UPDATE_FACE reloads the settings, just as onResume does; any other event type goes
        // to the base class.
        if (EventType.fromValue(message.getType()) == EventType.EVENT_UPDATE_FACE) {
            refreshData();
        } else {
            super.onEvent(message);
        }
    }
}

/*
 * Drives a scan-to-log-in confirmation screen: once the user has a session, it asks
 * ApiUrls.API_QRCODE_LOGIN for the pending request and then lets the user confirm or cancel it.
 * Every request carries an HttpRequestType code, and handleResponseSucceed routes each reply by
 * that code to its handler. The refresh reply fills qrcodeKey, userId and userName, which the
 * later confirm and cancel posts send back, so those buttons depend on a refresh having succeeded
 * first. A confirmed login ends through dispatchCallbackFinish, a cancel swaps in the failure
 * layout, and the third button closes the activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.QrcodeLoginModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

public class LoginByQrcodeFragment extends YSCBaseFragment {

    //views
    @BindView(R.id.tv_qrcode_tip)
    TextView tip;

    @BindView(R.id.submit_button_one)
    Button loginButton;
    @BindView(R.id.submit_button_two)
    Button cancelButton;
    @BindView(R.id.submit_button_three)
    Button reScanButton;

    @BindView(R.id.layout_normal)
    View layoutNormal;
    @BindView(R.id.layout_login_by_qrcode_fail)
    View layoutFail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutResId = R.layout.fragment_login_by_qrcode;
        getActivity().setTitle(R.string.scanToLogin);

        // loginName is read once from the hosting activity's intent and sent by refreshData as
        // parameter k; it stays null if the extra is absent.
        loginName = getActivity().getIntent().getStringExtra(RequestKey.KEY_LOGIN_NAME_KEY.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The buttons are used right after this call, so the @BindView fields must already be
        // filled by then, or the next lines throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        this.loginButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.reScanButton.setOnClickListener(this);
        // Only the rescan button gets this transparent-filled stroke drawable; the other two keep
        // the background from the layout.
        this.reScanButton.setBackground(DrawableManager.getInstance().createPrimaryStrokeDrawable(Color.TRANSPARENT, 5.0F));

        // Without a session the fragment first opens LoginActivity. onActivityResult refreshes
        // only when that returns RESULT_OK, so a cancelled login leaves the tip and the keys
        // unset.
        if (AppState.getInstance().isLoggedIn()){
            refreshData();
        }else{
            startActivityForResultWith(LoginActivity.class, null,
                    com.quatevex.yishopcustomer.constants.RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
        }

        return view;
    }

    @Override
    public void refreshData() {
        // Tagged HTTP_REFRESH so that handleResponseSucceed passes the reply to
        // handleRefreshResult; ONLY_REQUEST_NETWORK skips any cached reply, so each refresh
        // fetches the current pending request.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_QRCODE_LOGIN,
                HttpRequestType.HTTP_REFRESH.getCode());

        httpRequest.add("k", loginName);

        requestWithCache(httpRequest, CacheMode.ONLY_REQUEST_NETWORK);

        Log.d("QRCODE_refresh", "refresh called");
    }

    private void requestLogin(){
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_QRCODE_LOGIN,
                HttpRequestType.HTTP_LOGIN.getCode(), RequestMethod.POST);

        // qrcodeKey and userId come from the last refresh reply; until one succeeds, both are
        // null.
        httpRequest.add("key", this.qrcodeKey);
        httpRequest.add("user_id", this.userId);

        requestWithCache(httpRequest, CacheMode.ONLY_REQUEST_NETWORK);

        Log.d("QRCODE_Confirm", "session_id:" + this.userId
                + "-user_name:" + this.userName);
    }

    private void handleLoginResult(String responseString){
        Log.d("QRCODE_Confirm", responseString);

        ResponseParser.parse(responseString, CommonModel.class,
                new ResponseParser.ResponseCallback<CommonModel>(){

                    @Override
                    public void onSuccess(CommonModel commonModel) {
                        // Runs only when ResponseParser reports success, hiding the loading
                        // indicator before dispatchCallbackFinish reports completion.
                        hideActivityLoading();

                        dispatchCallbackFinish();
                    }
                }, true);
    }

    private void requestCancel(){
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_QRCODE_LOGIN,
                HttpRequestType.HTTP_CANCEL.getCode(), RequestMethod.POST);

        httpRequest.add("key", this.qrcodeKey);
        httpRequest.add("user_id", this.userId);
        // The extra handle=cancel is all that sets this post apart from requestLogin's, which
        // sends the same URL, key and user_id.
        httpRequest.add("handle", "cancel");

        requestWithCache(httpRequest, CacheMode.ONLY_REQUEST_NETWORK);

        Log.d("QRCODE_Confirm", "session_id:" + this.userId);
    }

    private void handleCancelResult(String responseString){
        Log.d("QRCODE_Cancel", responseString);

        ResponseParser.parse(responseString, CommonModel.class,
                new ResponseParser.ResponseCallback<CommonModel>(){

                    @Override
                    public void onSuccess(CommonModel commonModel) {
                        // Swaps the normal layout for the failure one; nothing in this fragment
                        // switches it back.
                        layoutFail.setVisibility(View.VISIBLE);
                        layoutNormal.setVisibility(View.GONE);
                    }
                }, true);
    }

    private String qrcodeKey;
    private String loginName;
    private String userId;
    private String userName;

    private void handleRefreshResult(String responseString){
        ResponseParser.parse(responseString, QrcodeLoginModel.class,
                new ResponseParser.ResponseCallback<QrcodeLoginModel>() {
                    @Override
                    public void onSuccess(QrcodeLoginModel qrcodeLoginModel) {
                        // These fields feed requestLogin and requestCancel, while userName is used
                        // only in a log line; the chained reads throw if data, context, user_info
                        // or config is missing from the parsed model.
                        qrcodeKey = qrcodeLoginModel.data.key;
                        userId = qrcodeLoginModel.data.user_id;
                        userName = qrcodeLoginModel.data.context.user_info.user_name;

                        // The tip is the site name followed by a fixed suffix meaning desktop
                        // login confirmation; for example, a site name of Shop gives Shop电脑端登录确认.
                        tip.setText(qrcodeLoginModel.data.context.config.site_name + "电脑端登录确认");
                    }
                }, true);
    }

    @Override
    public void handleResponseSucceed(int requestCode, String responseString) {
        // fromCode maps the request code back to the HttpRequestType set when the request was
        // built; any type not listed here goes to the base class.
        switch (HttpRequestType.fromCode(requestCode)){
            case HTTP_REFRESH:
                Log.d("QRCODE_refreshcallback", "refreshcallback called");

                handleRefreshResult(responseString);

                break;
            case HTTP_LOGIN:
                handleLoginResult(responseString);

                break;
            case HTTP_CANCEL:
                handleCancelResult(responseString);

                break;
            default:
                super.handleResponseSucceed(requestCode, responseString);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CODE_LOGIN_FOR_REFRESH is handled here, and only a RESULT_OK outcome
        // triggers the refresh; other request codes go to the base class.
        switch (com.quatevex.yishopcustomer.constants.RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                if (resultCode == Activity.RESULT_OK) {
                    refreshData();
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Button one confirms the login, two cancels it, and three closes the hosting activity
        // without notifying the server; other ids go to the base class.
        switch (v.getId()) {
            case R.id.submit_button_one:
                requestLogin();

                break;
            case R.id.submit_button_two:
                requestCancel();

                break;
            case R.id.submit_button_three:
                getActivity().finish();

                break;
            default:
                super.onClick(v);
                break;
        }
    }
}

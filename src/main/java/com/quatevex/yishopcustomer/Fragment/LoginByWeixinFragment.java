/*
 * The WeChat-first login page. It passes the chosen platform name to a listener set by the host
 * and shows a progress dialog until the host dismisses it. WeChat is only tried when the app is
 * installed. The extra ways are hidden at first and folded in and out by "other". QQ and Weibo are
 * shown only when both their key and their switch are on. Account login sets an AppState flag and
 * opens LoginActivity again with the store URL that setStoreUrl stored. Face login goes through
 * startActivityWithLoginCheck.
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

import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Activity.FaceDetectActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.callback.StringCallback;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * One-tap WeChat login page, shown by LoginActivity when WeChat login is the mall's main way in.
 * "Other ways" unfolds QQ, Weibo, account and face login; the platform names go to the activity
 * through the third-party listener, as LoginFragment does.
 */
public class LoginByWeixinFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_login_by_weixin_button)
    LinearLayout mLoginByWeiXinButton;
    @BindView(R.id.fragment_login_by_weixin_logo)
    ImageView mWeixinLoginLogoImageView;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.ll_other_login_way)
    LinearLayout ll_other_login_way;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_weibo)
    LinearLayout ll_weibo;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.ll_face)
    LinearLayout ll_face;

    /**
     * Shown while a platform login runs; LoginActivity dismisses it when the result arrives.
     */
    public CustomProgressDialog progressDialog;
    /**
     * If this is null, the platform rows do nothing, not even the dialog.
     */
    private StringCallback thirdPartyListener;
    /**
     * Passed on only when the account page is reopened, so it must be set before that tap.
     */
    private String storeUrl;

    public void setThirdPartyListener(StringCallback thirdPartyListener) {
        this.thirdPartyListener = thirdPartyListener;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_login_by_weixin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mLoginByWeiXinButton.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        ll_account.setOnClickListener(this);
        ll_face.setOnClickListener(this);
        // The extra ways start folded, whatever visibility the layout gives them.
        ll_other_login_way.setVisibility(View.GONE);
        // The same flags as LoginFragment's buttons: a platform needs its key and its switch.
        ll_qq.setVisibility(!StringUtil.isEmpty(AppConfig.tencentKey) && "1".equals(AppState.getInstance().openQqLogin) ? View.VISIBLE : View.GONE);
        ll_weibo.setVisibility(!StringUtil.isEmpty(AppConfig.weiboKey) && "1".equals(AppState.getInstance().openWeiboLogin) ? View.VISIBLE : View.GONE);
        // The dialog is created with the view, so loginBy must not run before onCreateView.
        progressDialog = new CustomProgressDialog(getActivity());
        // An outside tap cannot close it, so it stays up until the host dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    private void loginBy(String platform) {
        if (thirdPartyListener != null) {
            // The dialog is shown before the listener call, so it is up while the platform login
            // starts.
            progressDialog.show();
            thirdPartyListener.onResult(platform);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_login_by_weixin_button:
                // Without WeChat installed, the user gets a toast and the listener is never
                // called.
                if (ViewUtils.isWeChatInstalled(getContext())) {
                    loginBy("weixin");
                } else {
                    showToastRes(R.string.plzInstallWeChat);
                }
                break;
            case R.id.tv_other:
                // Each tap flips the extra ways between shown and hidden.
                ll_other_login_way.setVisibility(ll_other_login_way.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_qq:
                loginBy("qq");
                break;
            case R.id.ll_weibo:
                loginBy("weibo");
                break;
            case R.id.ll_account:
                // LoginActivity shows the account login page once accountLoginChosen is set (its
                // createFragment test), so it is opened again with the same store.
                AppState.getInstance().accountLoginChosen = true;
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // storeUrl may be null if setStoreUrl was never called, and then the extra is put
                // as null.
                intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                startActivity(intent);
                // This page is finished so that the new LoginActivity replaces it rather than
                // stacking on it.
                getActivity().finish();
                break;
            case R.id.ll_face:
                // startActivityWithLoginCheck is the base class's helper, and its behavior is set
                // there.
                startActivityWithLoginCheck(FaceDetectActivity.class);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}

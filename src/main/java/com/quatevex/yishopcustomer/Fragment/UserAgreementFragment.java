/*
 * Shows an HTML agreement text in a WebView inside ShellActivity. launch puts the fragment name,
 * API URL and title into the intent; onCreate reads them back, plus optional inline HTML.
 * onCreateView configures the WebView and either renders the inline HTML at once or calls
 * refreshData. The HTTP_REFRESH response is then parsed by handleResponseSucceed and
 * loadAgreement, and its data string is rendered. The pause, resume and destroy overrides keep the
 * WebView in step with the fragment's lifecycle.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class UserAgreementFragment extends YSCBaseFragment {

    private String apiUrl;
    private String htmlContent;

    @BindView(R.id.webView)
    public WebView mWebView;

    public static void launch(Context context, String apiUrl, String title) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserAgreementFragment");
        intent.putExtra(RequestKey.KEY_API.getValue(), apiUrl);
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), title);
        context.startActivity(intent);
    }

    private void loadAgreement(String response) {
        ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                // The response's data field is treated as an HTML string and rendered with no base
                // URL.
                mWebView.loadDataWithBaseURL(null, model.data, "text/html", "utf-8", null);
            }
        });
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseBody) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        switch (type) {
            case HTTP_REFRESH:
                this.loadAgreement(responseBody);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseBody);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.activity_user_agreement;
        // A default title is set first and replaced only when the intent carries a non-empty
        // title.
        getActivity().setTitle(R.string.agreement);
        Intent intent = getActivity().getIntent();
        apiUrl = intent.getStringExtra(RequestKey.KEY_API.getValue());
        // HTML passed under KEY_INFO, when present, is shown instead of fetching apiUrl.
        htmlContent = intent.getStringExtra(RequestKey.KEY_INFO.getValue());
        String title = intent.getStringExtra(RequestKey.KEY_TITLE.getValue());
        if (!StringUtil.isEmpty(title))
            getActivity().setTitle(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        //设置是否使用页面实现的放大缩小
        webSettings.setBuiltInZoomControls(false);
        //设置是否显示页面实现的放大缩小
        webSettings.setDisplayZoomControls(false);
        //将图片调整到适合webView
        webSettings.setUseWideViewPort(true);
        //页面全屏展示
        webSettings.setLoadWithOverviewMode(true);
        // Mixed-content modes exist only from API 21, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Inline HTML wins, and in that case no network request is made.
        if (!StringUtil.isEmpty(htmlContent)) {
            mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        } else {
            this.refreshData();
        }

        return v;
    }

    /**
     * 当页面摧毁的时候调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mWebView)
            mWebView.destroy();
    }

    /**
     * 当页切换到后台的时候调用
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mWebView) {
            mWebView.onPause();
            // pauseTimers acts on every WebView in the process, not only this one, so onResume
            // must call resumeTimers to restart them.
            mWebView.pauseTimers();
        }
    }

    /**
     * 当页面重新获得到最前面的时候调用
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mWebView) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public void refreshData() {
        // The request code HTTP_REFRESH is what handleResponseSucceed routes to loadAgreement.
        HttpRequest httpRequest = new HttpRequest(apiUrl, HttpRequestType.HTTP_REFRESH.getCode());
        addRequest(httpRequest);
    }
}

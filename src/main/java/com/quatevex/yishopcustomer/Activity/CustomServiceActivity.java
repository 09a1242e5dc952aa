package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.View.CustomServiceWebView;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 在线客服：在网页里打开客服聊天（yikf 地址），加载失败时显示断网页，可重新加载。
 */
public class CustomServiceActivity extends YSCBaseActivity {
    @BindView(R.id.activity_web_view_yscBaseWebView)
    CustomServiceWebView mWebView;
    @BindView(R.id.empty_view_titleTextView)
    TextView emptyViewTitleTextView;
    @BindView(R.id.empty_view_subtitleTextView)
    TextView emptyViewSubtitleTextView;
    @BindView(R.id.empty_view_button)
    Button emptyViewButton;
    @BindView(R.id.activity_common_offline_view)
    View offlineView;

    String url;
    boolean loadFailed;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtra(RequestKey.KEY_URL.getValue(), url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_custom_service;
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra(RequestKey.KEY_URL.getValue());

        emptyViewTitleTextView.setText(R.string.custom_service_offline_title);
        emptyViewSubtitleTextView.setText(R.string.custom_service_offline_subtitle);
        emptyViewButton.setOnClickListener(this);
        showOffline(false);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showOffline(loadFailed);
                if (!loadFailed && !StringUtil.isEmpty(view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                showOffline(true);
            }
        });

        if (!StringUtil.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    private void showOffline(boolean offline) {
        offlineView.setVisibility(offline ? View.VISIBLE : View.GONE);
        emptyViewTitleTextView.setVisibility(offline ? View.VISIBLE : View.GONE);
        emptyViewSubtitleTextView.setVisibility(offline ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(offline ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.empty_view_button) {
            showOffline(false);
            mWebView.loadUrl(url);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在聊天网页里后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}

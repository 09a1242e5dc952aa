package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.YSCBaseWebView;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 带加载进度条的网页：打开 KEY_URL，标题取网页标题
 */
public class YSCWebViewActivity extends YSCBaseActivity {
    @BindView(R.id.activity_web_view_toolbar_closeImageButton)
    ImageView mCloseImageButton;
    @BindView(R.id.activity_web_view_toolbar_backImageButton)
    ImageView mBackImageButton;
    @BindView(R.id.activity_web_view_yscBaseWebView)
    YSCBaseWebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar pg1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_ysc_web_view;
        super.onCreate(savedInstanceState);
        mCloseImageButton.setOnClickListener(this);
        mBackImageButton.setOnClickListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pg1.setProgress(newProgress);
                pg1.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra(RequestKey.KEY_URL.getValue());
        if (!StringUtil.isEmpty(url)) {
            mWebView.loadUrl(ViewUtils.rewriteUrl(url));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_web_view_toolbar_backImageButton) {
            onBackPressed();
        } else if (v.getId() == R.id.activity_web_view_toolbar_closeImageButton) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected CommonFragment createFragment() {
        return null;
    }
}

/*
 * Shows one web page inside a toolbar screen. onCreate sets the layout id, lets the base class
 * build the screen, enables JavaScript and DOM storage, and lets a subclass install its clients
 * through setUpWebView. It then loads the intent's URL after ViewUtils.rewriteUrl. getWebLayout
 * and setUpWebView are the two hooks subclasses override. The toolbar back button and the system
 * back key both end in onBackPressed, so both walk the page history before leaving.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.YSCBaseWebView;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 网页：打开 KEY_URL，返回键先在网页里后退，关闭键直接关掉
 */
public class WebViewActivity extends YSCBaseActivity {
    @BindView(R.id.activity_web_view_toolbar_closeImageButton)
    ImageView mCloseImageButton;
    @BindView(R.id.activity_web_view_toolbar_backImageButton)
    ImageView mBackImageButton;
    @BindView(R.id.activity_web_view_yscBaseWebView)
    YSCBaseWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class gets this screen's layout, or a
        // subclass's; the bound views below are used only after that call returns.
        layoutId = getWebLayout();
        super.onCreate(savedInstanceState);
        mCloseImageButton.setOnClickListener(this);
        mBackImageButton.setOnClickListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        setUpWebView();
        String url = getIntent().getStringExtra(RequestKey.KEY_URL.getValue());
        // A missing or empty URL loads nothing and leaves the view blank.
        if (!StringUtil.isEmpty(url)) {
            mWebView.loadUrl(ViewUtils.rewriteUrl(url));
        }
    }

    protected int getWebLayout() {
        return R.layout.activity_web_view;
    }

    protected void setUpWebView() {
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_web_view_toolbar_backImageButton) {
            // Goes through onBackPressed so this button steps back in page history, while the
            // close button ends the screen at once.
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
        // Returns null, so no fragment is supplied to the base class.
        return null;
    }
}

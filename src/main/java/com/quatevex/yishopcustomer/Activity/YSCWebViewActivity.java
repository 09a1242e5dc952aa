/*
 * Adds a load progress bar and page titles to WebViewActivity by overriding its two hooks: a
 * layout that holds the bar, and a setUpWebView that replaces the plain client.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zhongcizx.www.R;

/**
 * 带加载进度条的网页：打开 KEY_URL，标题取网页标题
 */
public class YSCWebViewActivity extends WebViewActivity {
    @BindView(R.id.progressBar)
    ProgressBar pg1;

    @Override
    protected int getWebLayout() {
        return R.layout.activity_ysc_web_view;
    }

    @Override
    protected void setUpWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load, so the screen title follows links clicked inside the
                // view.
                setTitle(view.getTitle());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pg1.setProgress(newProgress);
                // The bar hides at 100 and shows again when the next load reports less.
                pg1.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }
}

/*
 * Shows a web page in a YSCBaseWebView that is created in code and added to the common fragment
 * container. The URL comes from the intent, passes through ViewUtils.rewriteUrl and is loaded with
 * JavaScript, DOM storage, database and app cache enabled. Link taps are intercepted by
 * webViewClient: the distributor share page loads in place, bonus links open another instance of
 * this activity, login links open LoginActivity, and everything else opens the goods list with the
 * link's query parameters as extras. The title comes from the KEY_TITLE extra, from the server for
 * the invitation-code title, or from the page itself. WebView pause, resume and destroy follow the
 * activity lifecycle, and a login event reloads the page.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.graphics.Picture;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsListFragment;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribCodeModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.YSCBaseWebView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class TitleWebViewActivity extends YSCBaseActivity {
    /**
     * Holds the rewritten form of the KEY_URL extra, not the raw extra.
     */
    String url;
    /**
     * KEY_TITLE extra; when it is empty, onPageFinished falls back to the document title.
     */
    String pageTitle;

    YSCBaseWebView webView;


    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The invitation-code title is non-empty, so that screen keeps the server-supplied
            // title instead of the page's own.
            if (StringUtil.isEmpty(pageTitle)) {
                setTitle(view.getTitle());
            }
            // The loading dialog is shown only for the share page. Both this callback and
            // PictureRefreshListener dismiss it, whichever fires first, and the isShowing guard
            // makes the later call a no-op.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such a page is never shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String path) {
            // Checks run in this order on plain substrings, so a path containing both "/bonus" and
            // "login" opens the nested page. Returning true means the WebView never follows a link
            // by itself; only the share page is loaded here explicitly.
            if (path.contains("/distributor/share.html")) {
                view.loadUrl(path);
            } else if (path.contains("/bonus")) {
                openNestedWebPage(path);
            } else if (path.contains("login")) {
                ViewUtils.openActivityByName(TitleWebViewActivity.this, "LoginActivity");
            } else {
                openGoodsList(path);
            }
            return true;
        }
    };

    /**
     * Second place where the loading dialog is dismissed, triggered when the WebView draws a new
     * picture.
     */
    class PictureRefreshListener implements WebView.PictureListener {

        @Override
        public void onNewPicture(WebView webView, Picture picture) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }

    /**
     * Turns a tapped link's query into goods-list extras. For "list.html?cat_id=5&sort=2" the
     * extras are cat_id="5" and sort="2", plus KEY_API set to GOODS_LIST. Pairs without a value,
     * such as "a=", are dropped. For "k=v=w" only "v" is kept. Values are copied as-is, with no
     * URL decoding. Without a '?' no extras at all are added.
     */
    private void openGoodsList(String path){
        hideKeyboard();
        Intent intent = GoodsListFragment.newIntent(TitleWebViewActivity.this);
        if (!StringUtil.isEmpty(path)) {
            if (path.contains("?")) {
                String paramsStr = path.substring(path.indexOf("?") + 1);
                if (paramsStr.length() > 0) {
                    String[] params = paramsStr.split("&");
                    for (String param : params) {
                        String[] paramPair = param.split("=");
                        if (paramPair.length >= 2) {
                            intent.putExtra(paramPair[0], paramPair[1]);
                        }
                    }
                }
                intent.putExtra(RequestKey.KEY_API.getValue(), ApiUrls.GOODS_LIST);
            }
        }
        startActivity(intent);
    }

    // 打开一个嵌套的WebView页面
    private void openNestedWebPage(String url) {
        // Only KEY_URL is passed, so the nested screen has no fixed title and takes its title from
        // the loaded page.
        Intent intent = new Intent();
        intent.setClass(TitleWebViewActivity.this, TitleWebViewActivity.class);
        intent.putExtra(RequestKey.KEY_URL.getValue(), url);
        startActivity(intent);
    }

    @Override
    public void hideContent() {
        super.hideContent();
        // INVISIBLE rather than GONE keeps the WebView's layout space.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuEnabled = true;

        setTitle("");

        FrameLayout fragmentContainer = findViewById(R.id.activity_common_fragment_container);
        // The WebView is built in code instead of inflated, so onDestroy must remove and destroy
        // it explicitly.
        webView = new YSCBaseWebView(this);
        fragmentContainer.addView(webView);

        url = getIntent().getStringExtra(RequestKey.KEY_URL.getValue());

        // The contains check below needs the rewritten URL to be non-null.
        url = ViewUtils.rewriteUrl(url);

        Log.d("TitleWebViewActivity", "onCreate: " + url);

        if (url.contains("/distributor/share.html")) {
            loadingDialog.show();
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        String appCachePath = getApplication().getCacheDir().getAbsolutePath();

        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(new TitleWebViewActivity.ProgressChromeClient());


        webView.setWebViewClient(webViewClient);

        webView.setPictureListener(new PictureRefreshListener());

        webView.loadUrl(url);

        pageTitle = getIntent().getStringExtra(RequestKey.KEY_TITLE.getValue());
        // For the invitation-code title, the title is fetched from the share page with the user's
        // uid and parsed as DistribCodeModel. setTitle runs only when the asynchronous response
        // arrives, so the screen shows an empty title until then.
        if ("我的邀请码".equals(pageTitle)) {
            HttpRequest req = new HttpRequest(ViewUtils.getBaseUrl() + "/distributor/share.html", 0);
            req.add("uid", AppState.getInstance().userId);

            NoHttp.getRequestQueueInstance().add(0, req, new SimpleResponseListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    ResponseParser.parse(response.get(), DistribCodeModel.class, new ResponseParser.ResponseCallback<DistribCodeModel>() {
                        @Override
                        public void onParsed(DistribCodeModel model) {
                            setTitle(model.data.promote_page_title);
                        }
                    }, true);
                }
            });
        } else if (!StringUtil.isEmpty(pageTitle)) {
            setTitle(pageTitle);
        }
    }

    @Override
    public CommonFragment createFragment() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_LOGIN: {
                // Reloads the current page after a login event; every other event goes to the base
                // handler.
                webView.reload();
                break;
            }
            default: {
                super.onEvent(eventMessage);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
            // one, so onResume must call resumeTimers.
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }
}

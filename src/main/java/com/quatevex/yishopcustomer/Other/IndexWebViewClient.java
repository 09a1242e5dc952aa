/*
 * Routes each link a WebView tries to open: the URL goes first to UrlRouter2, and if that does not
 * handle it, a HybridWebViewActivity is started with the URL as an extra. Returning true stops the
 * WebView itself from loading any link. Any SSL error cancels the page load.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.constants.RequestKey;

public class IndexWebViewClient extends WebViewClient {
    private Context context;
    private UrlRouter2 linkHandler;

    public IndexWebViewClient(Context context) {
        this.context = context;
        this.linkHandler = new UrlRouter2();
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every occurrence of "custom:" is removed, not only a leading one.
        url = url.replaceAll("custom:", "");
        if (!linkHandler.handleUrl(context, url)) {
            Intent intent = new Intent(context, HybridWebViewActivity.class);
            intent.putExtra(RequestKey.KEY_URL.getValue(), url);
            context.startActivity(intent);
        }
        return true;
    }
}

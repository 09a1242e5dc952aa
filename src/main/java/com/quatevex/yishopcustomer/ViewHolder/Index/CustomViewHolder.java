/*
 * Hosts a web page inside a row of the index list and routes its link taps into the app. A tapped
 * link goes to UrlRouter2 first and, if the router declines it, opens in HybridWebViewActivity;
 * the page itself never navigates. The chrome client swaps the page for a full-screen custom view
 * and back, changing the orientation and the window's full-screen flag. For that it casts the
 * context to Activity, so the item view must come from an Activity.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.View.ScrollWebView;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

public class CustomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.scrollWebView)
    public ScrollWebView scrollWebView;

    /**
     * Container that receives the full-screen view; while that view is up, the chrome client shows
     * this container and hides the web view.
     */
    public FrameLayout customViewContainer;
    /**
     * The view handed over by onShowCustomView; onHideCustomView does nothing while this is null.
     */
    private View customView = null;

    private UrlRouter2 urlRouter;
    private Context context;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error, so a page with a bad certificate
            // does not load at all.
            handler.cancel();
        }

        @Override
        public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Removes every "custom:" occurrence before routing, e.g. "custom:/goods/1" becomes
            // "/goods/1"; replaceAll reads its first argument as a regex, but this one has no
            // special characters.
            url = url.replaceAll("custom:", "");
            // The router gets the first chance; only when handleUrl returns false does the URL
            // open in HybridWebViewActivity, passed under the KEY_URL extra.
            if (!urlRouter.handleUrl(context, url)) {
                Intent intent = new Intent(context, HybridWebViewActivity.class);
                intent.putExtra(RequestKey.KEY_URL.getValue(), url);
                context.startActivity(intent);
            }
            // Returning true for every URL keeps the WebView from navigating itself, so the row
            // stays on the page it was given.
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {
            // Ignores a hide call when no custom view was shown.
            if (customView == null)
                return;
            customViewContainer.removeView(customView);
            customViewContainer.setVisibility(View.GONE);
            scrollWebView.setVisibility(View.VISIBLE);
            // On Android 8.0 (API 26) the orientation is left untouched and only the full-screen
            // flag is cleared.
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            scrollWebView.setVisibility(View.GONE);
            //noinspection ResourceType
            customViewContainer.setVisibility(View.VISIBLE);
            customView = view;
            customViewContainer.addView(customView);
            if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            ((Activity) context).getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    };

    public CustomViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        ButterKnife.bind(this, itemView);

        this.urlRouter = new UrlRouter2();

        // 设置 WebViewClient
        scrollWebView.setWebViewClient(webViewClient);
        // 设置 WebChromeClient
        scrollWebView.setWebChromeClient(webChromeClient);


        // Requests focus for the web view on each press and release; returning false lets the
        // event continue to the WebView's own touch handling.
        scrollWebView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    view.requestFocus();
                    break;
            }
            return false;
        });
    }
}

/*
 * WebViewClient that keeps every link out of the WebView, cancels loads with certificate errors,
 * and after each page finishes injects a script that makes its images clickable. Clicks reach the
 * app through the object exposed to the page as window.imagelistner: aLink with the parent's href
 * for an image inside an anchor, otherwise openImage with all image sources and the clicked index.
 * The script runs in the WebView given to the constructor, not the view passed to the callback.
 */
package com.quatevex.yishopcustomer.View;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatevex.yishopcustomer.Util.ViewUtils;

//重写webView
public class CustomWebViewClient extends WebViewClient {
    private WebView webView;

    public CustomWebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("MyWebViewClient", "shouldOverrideUrlLoading: " + url);
        // Returning true stops the WebView from loading the URL itself; navigation is left to
        // ViewUtils.openUrl.
        ViewUtils.openUrl(view.getContext(), url);
        return true;
    }

    //重写SSL错误处理
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts any load whose certificate fails validation.
        handler.cancel();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // JavaScript is switched on at both page start and finish so the injected javascript: URL
        // can run.
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        //在界面显示的时候加入图片点击js事件
        injectImageClickScript();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageStarted(view, url, favicon);
    }

    private void injectImageClickScript() {
        // Builds a comma-joined list of every img src, then wraps each handler in an immediately
        // run function that copies i into cp, so each click reports its own index, not the loop's
        // final value. Returning false in the anchor case stops the link being followed.
        String imgClickJs = "javascript:(function(){" +
                "var imgs = ''; " +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i = 0; i < objs.length ; i ++){imgs += objs[i].src;if(i != objs.length-1) {imgs += ',';}}" +
                "for(var i=0;i<objs.length;i++)" +
                "{(function()" +
                "{" +
                "var cp=i;" +
                "objs[cp].onclick=function()" +
                "{" +
                "if('A'==objs[cp].parentElement.tagName){" +
                "window.imagelistner.aLink(objs[cp].parentElement.getAttribute('href'));return false;" +
                "} else {" +
                "window.imagelistner.openImage(imgs,cp);" +
                "}};})()}" +
                "})()";
        webView.loadUrl(imgClickJs);
    }

}

package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView for its H5 pages; the screens that host it set its settings and clients.
 */
public class YSCBaseWebView extends WebView {

    public YSCBaseWebView(Context context) {
        super(context);
    }

    public YSCBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

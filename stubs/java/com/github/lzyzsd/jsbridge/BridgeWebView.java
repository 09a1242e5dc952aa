// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which the registry doesn't serve: the
// app's web view base; the app calls none of the bridge's own methods.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the app's customer-service page extends.
 */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

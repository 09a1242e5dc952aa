package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that shows a goods item's description html.
 */
public class GoodsWebView extends WebView {

    public GoodsWebView(Context context) {
        super(context);
    }

    public GoodsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Exposes two methods to web page script through the WebView annotation. aLink hands a non-empty
 * URL to UrlRouter2. openImage turns a non-empty image path string into a list with
 * ViewUtils.toImageList and opens a preview at the given index.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.text.TextUtils;

import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;

public class JavascriptInterface {
    private Context context;
    private UrlRouter2 urlRouter;

    public JavascriptInterface(Context context) {
        this.context = context;
        this.urlRouter = new UrlRouter2();
    }

    @android.webkit.JavascriptInterface
    public void aLink(String url) {
        if (!TextUtils.isEmpty(url)) {
            urlRouter.handleUrl(context, url);
        }
    }

    @android.webkit.JavascriptInterface
    public void openImage(String imagePath, int index) {
        if (!TextUtils.isEmpty(imagePath)) {
            ImageUtils.startImagePreviewList(context, ViewUtils.toImageList(imagePath), index);
        }
    }

}

/*
 * Binds the webView view into UserAgreementFragment.mWebView when constructed. unbind nulls that
 * field, and calling it a second time throws IllegalStateException because the target reference
 * has already been cleared.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class UserAgreementFragment_ViewBinding implements Unbinder {
    private UserAgreementFragment target;

    public UserAgreementFragment_ViewBinding(UserAgreementFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        UserAgreementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}

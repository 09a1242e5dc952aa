/*
 * Butter Knife binding for HybridWebViewActivity: after the parent binding runs, it finds the
 * required YSCBaseWebView by id and stores it in target.mWebView.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.YSCBaseWebView;
import com.zhongcizx.www.R;

public class HybridWebViewActivity_ViewBinding extends YSCBaseActivity_ViewBinding {

    private HybridWebViewActivity target;

    public HybridWebViewActivity_ViewBinding(HybridWebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view_yscBaseWebView, "field 'mWebView'", YSCBaseWebView.class);
    }

    @Override
    public void unbind() {

        HybridWebViewActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws; the field is cleared
        // before the parent unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mWebView = null;
        super.unbind();
    }
}

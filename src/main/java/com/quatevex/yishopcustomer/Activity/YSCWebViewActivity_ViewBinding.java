/*
 * Extends the base binding to fill YSCWebViewActivity's close and back buttons, web view and
 * progress bar after statusBarView is bound. Butter Knife's findRequiredViewAsType throws when a
 * view is missing or has the wrong type, so the layout must contain all four ids. Unbind clears
 * these fields first and then delegates to the base binding, which clears statusBarView.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.YSCBaseWebView;
import com.zhongcizx.www.R;

public class YSCWebViewActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    private YSCWebViewActivity target;

    public YSCWebViewActivity_ViewBinding(YSCWebViewActivity target, View source) {
        // The super constructor binds statusBarView before the four subclass fields are bound.
        super(target, source);

        this.target = target;

        target.mCloseImageButton = Utils.findRequiredViewAsType(source, R.id.activity_web_view_toolbar_closeImageButton, "field 'mCloseImageButton'", ImageView.class);
        target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.activity_web_view_toolbar_backImageButton, "field 'mBackImageButton'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view_yscBaseWebView, "field 'mWebView'", YSCBaseWebView.class);
        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg1'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        YSCWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only this class's target reference is cleared here; the base class clears its own copy
        // inside super.unbind.
        this.target = null;

        target.mCloseImageButton = null;
        target.mBackImageButton = null;
        target.mWebView = null;
        target.pg1 = null;

        super.unbind();
    }
}

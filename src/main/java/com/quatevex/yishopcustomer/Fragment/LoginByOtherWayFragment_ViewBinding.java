/*
 * Binds the views of LoginByOtherWayFragment's layout to its fields through ButterKnife. The
 * constructor looks each one up in the given root view by resource id and casts it to the field's
 * type, and unbind() clears the same five fields so the fragment keeps no views after release.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class LoginByOtherWayFragment_ViewBinding implements Unbinder {
    private LoginByOtherWayFragment target;

    /**
     * Each lookup throws if source has no view with that id or the view is not of the requested
     * class; the quoted field name goes into that error message.
     */
    public LoginByOtherWayFragment_ViewBinding(LoginByOtherWayFragment target, View source) {
        this.target = target;

        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'mCancelButton'", Button.class);
        target.mCancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'mCancelLayout'", TextView.class);
        target.mWeiboLogin = Utils.findRequiredViewAsType(source, R.id.login_by_weibo_layout, "field 'mWeiboLogin'", LinearLayout.class);
        target.mQQLogin = Utils.findRequiredViewAsType(source, R.id.login_by_qq_layout, "field 'mQQLogin'", LinearLayout.class);
        target.mPhoneLogin = Utils.findRequiredViewAsType(source, R.id.login_by_phone_layout, "field 'mPhoneLogin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoginByOtherWayFragment target = this.target;
        // A second unbind() call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelButton = null;
        target.mCancelLayout = null;
        target.mWeiboLogin = null;
        target.mQQLogin = null;
        target.mPhoneLogin = null;
    }
}

/*
 * Connects LoginByQrcodeFragment's tip text, three buttons and two layout containers to its fields
 * through ButterKnife, and unbind() nulls those same six fields exactly once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class LoginByQrcodeFragment_ViewBinding implements Unbinder {
    private LoginByQrcodeFragment target;

    /**
     * The two containers are looked up as plain View, which is enough for the visibility changes
     * the fragment makes; the rest are cast to TextView or Button, and any missing id throws.
     */
    public LoginByQrcodeFragment_ViewBinding(LoginByQrcodeFragment target, View source) {
        this.target = target;

        target.tip = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tip, "field 'tip'", TextView.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.submit_button_one, "field 'loginButton'", Button.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.submit_button_two, "field 'cancelButton'", Button.class);
        target.reScanButton = Utils.findRequiredViewAsType(source, R.id.submit_button_three, "field 'reScanButton'", Button.class);
        target.layoutNormal = Utils.findRequiredView(source, R.id.layout_normal, "field 'layoutNormal'");
        target.layoutFail = Utils.findRequiredView(source, R.id.layout_login_by_qrcode_fail, "field 'layoutFail'");
    }

    @Override
    public void unbind() {
        LoginByQrcodeFragment target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tip = null;
        target.loginButton = null;
        target.cancelButton = null;
        target.reScanButton = null;
        target.layoutNormal = null;
        target.layoutFail = null;
    }
}

/*
 * Binds five UpdateDialog fields to views under a source view: two plain views, a text view and
 * two buttons. unbind sets all five back to null. Construction fails as soon as any of the five
 * ids cannot be found.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        // The two layout fields use findRequiredView with no type check, while the other three are
        // also checked as TextView or Button.
        target.relativeLayout_back = Utils.findRequiredView(source, R.id.relativeLayout_back, "field 'relativeLayout_back'");
        target.relativeLayout_root = Utils.findRequiredView(source, R.id.relativeLayout_root, "field 'relativeLayout_root'");
        target.mUpdateTextView = Utils.findRequiredViewAsType(source, R.id.activity_splash_update_textView, "field 'mUpdateTextView'", TextView.class);
        target.mUpdateButton = Utils.findRequiredViewAsType(source, R.id.activity_splash_update_button, "field 'mUpdateButton'", Button.class);
        target.mDismissButton = Utils.findRequiredViewAsType(source, R.id.activity_splash_dismiss_button, "field 'mDismissButton'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind throws
        // IllegalStateException instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout_back = null;
        target.relativeLayout_root = null;
        target.mUpdateTextView = null;
        target.mUpdateButton = null;
        target.mDismissButton = null;
    }
}

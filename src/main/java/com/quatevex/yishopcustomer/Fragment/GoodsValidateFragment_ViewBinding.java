/*
 * Binds GoodsValidateFragment's views from the inflated layout onto the fragment's fields, and
 * clears them on unbind. It implements Unbinder directly and has no parent binding to call. Each
 * lookup is required, so a missing id or a view of the wrong type fails when the binding is
 * constructed.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsValidateFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields; null means the bindings are already cleared.
     */
    private GoodsValidateFragment target;

    public GoodsValidateFragment_ViewBinding(GoodsValidateFragment target, View source) {
        this.target = target;

        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.captcha_edittext = Utils.findRequiredViewAsType(source, R.id.captcha_edittext, "field 'captcha_edittext'", EditText.class);
        target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", ImageView.class);
        target.edittext_phone_code = Utils.findRequiredViewAsType(source, R.id.edittext_phone_code, "field 'edittext_phone_code'", EditText.class);
        target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", TextView.class);
        // The warning and captcha containers are bound as plain Views, since the fragment only
        // changes their visibility.
        target.layout_waring = Utils.findRequiredView(source, R.id.layout_waring, "field 'layout_waring'");
        target.warning_tip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'warning_tip'", TextView.class);
        target.layout_captcha = Utils.findRequiredView(source, R.id.layout_captcha, "field 'layout_captcha'");
        target.submit_button = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submit_button'", Button.class);
    }

    @Override
    public void unbind() {
        GoodsValidateFragment target = this.target;
        // A second unbind throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the view tree.
        target.tv_phone = null;
        target.captcha_edittext = null;
        target.captcha = null;
        target.edittext_phone_code = null;
        target.send_code = null;

        target.layout_waring = null;
        target.warning_tip = null;
        target.layout_captcha = null;
        target.submit_button = null;
    }
}

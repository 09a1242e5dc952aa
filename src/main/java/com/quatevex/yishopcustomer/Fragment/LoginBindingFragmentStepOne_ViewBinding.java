/*
 * Connects the seven view fields of LoginBindingFragmentStepOne to views in the given root. The
 * constructor finds each by id and checks its class, and unbind sets each field back to null and
 * drops the target. Field names differ from the ids; for example, mStepFinishButton is bound to
 * submit_button and mAgreeButton, an ImageView, to image_checkbox. A renamed id or a changed view
 * class in the layout therefore has to be matched here.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class LoginBindingFragmentStepOne_ViewBinding implements Unbinder {

    private LoginBindingFragmentStepOne target;

    public LoginBindingFragmentStepOne_ViewBinding(LoginBindingFragmentStepOne target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a CommonEditText; the quoted field text
        // is used in that error message.
        target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_binding_phone_number_editText, "field 'mPhoneNumberEditText'", CommonEditText.class);

        target.mStepFinishButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mStepFinishButton'", Button.class);

        target.mAgreeButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mAgreeButton'", ImageView.class);

        target.mBindingStepOneTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mBindingStepOneTipLayout'", LinearLayout.class);

        target.mBindingStepOneTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mBindingStepOneTip'", TextView.class);

        target.mBindingStepTip = Utils.findRequiredViewAsType(source, R.id.bindingTip, "field 'mBindingStepTip'", TextView.class);

        target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    }

    public void unbind() {
        LoginBindingFragmentStepOne target = this.target;

        // A second unbind reaches this throw because the first one clears target below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before its fields are nulled, so the fragment is released even
        // though the fields are reset one by one afterwards.
        this.target = null;

        target.mPhoneNumberEditText = null;

        target.mStepFinishButton = null;

        target.mAgreeButton = null;

        target.mBindingStepOneTipLayout = null;

        target.mBindingStepOneTip = null;

        target.mBindingStepTip = null;

        target.tv_link = null;
    }
}

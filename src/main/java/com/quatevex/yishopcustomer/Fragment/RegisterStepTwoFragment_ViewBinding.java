/*
 * Binds six views of RegisterStepTwoFragment to its fields from a root view, and clears them again
 * in unbind. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind releases the stored fragment first and then nulls every bound field.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class RegisterStepTwoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. A null here is how a repeated unbind is
     * detected and rejected.
     */
    private RegisterStepTwoFragment fragment;

    public RegisterStepTwoFragment_ViewBinding(RegisterStepTwoFragment fragment, View source) {
        this.fragment = fragment;

        // Each lookup throws, naming the field, if source lacks the id or the view has another
        // type. The layout must therefore contain all six ids.
        fragment.mDescription = Utils.findRequiredViewAsType(source, R.id.fragment_register_desc, "field 'mDescription'", TextView.class);
        fragment.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_verify_code_editText, "field 'mVerifyCodeEditText'", CommonEditText.class);
        fragment.mSendButton = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendButton'", TextView.class);
        fragment.mStepFinishButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mStepFinishButton'", Button.class);
        fragment.mRegisterStepTwoTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mRegisterStepTwoTipLayout'", LinearLayout.class);
        fragment.mRegisterStepTwoTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mRegisterStepTwoTip'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterStepTwoFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the null check above.
        this.fragment = null;

        fragment.mDescription = null;
        fragment.mVerifyCodeEditText = null;
        fragment.mSendButton = null;
        fragment.mStepFinishButton = null;
        fragment.mRegisterStepTwoTipLayout = null;
        fragment.mRegisterStepTwoTip = null;
    }
}

/*
 * Binds a ChangeNickNameFragment's clear icon, text input and submit button from a source view
 * into its fields, and nulls them again on unbind. Construction must come before a single unbind
 * call.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ChangeNickNameFragment_ViewBinding implements Unbinder {
    private ChangeNickNameFragment target;

    public ChangeNickNameFragment_ViewBinding(ChangeNickNameFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the source view lacks the id or the found view has the
        // wrong class.
        target.mClearInput = Utils.findRequiredViewAsType(source, R.id.fragment_change_nickname_clearimageview, "field 'mClearInput'", ImageView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.fragment_change_nickname_editext, "field 'mEditText'", EditText.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ChangeNickNameFragment target = this.target;
        // Throws on a repeated unbind, since the first call already cleared the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearInput = null;
        target.mEditText = null;
        target.mSubmit = null;
    }
}

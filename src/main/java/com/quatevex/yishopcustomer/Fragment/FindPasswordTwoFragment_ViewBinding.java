/*
 * Attaches the views of the second find-password step to FindPasswordTwoFragment through
 * ButterKnife: the constructor looks each one up by id in the given root view and stores it in a
 * field of the fragment, and unbind clears them again. The send-code and submit views both get
 * debounced click listeners that forward to the fragment's single onClick, which must tell them
 * apart by the view it receives. These two views are kept in fields so that unbind can detach
 * their listeners.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class FindPasswordTwoFragment_ViewBinding implements Unbinder {

    private FindPasswordTwoFragment target;
    private View sendCodeView;
    private View submitButtonView;

    /**
     * Every lookup here is required, so a layout lacking any of these ids, or holding a view of
     * another type under one of them, fails at binding time with a message naming the field.
     */
    public FindPasswordTwoFragment_ViewBinding(final FindPasswordTwoFragment target, View source) {
        this.target = target;

        View view;
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.fragment_identity_type, "field 'mDescription'", TextView.class);
        target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_find_password_verify_code_editText, "field 'mVerifyCodeEditText'", CommonEditText.class);
        view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendButton' and method 'onClick'");
        target.mSendButton = Utils.castView(view, R.id.send_code, "field 'mSendButton'", TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // accepted, so a quick double tap does not request two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'mStepFinishButton' and method 'onClick'");
        target.mStepFinishButton = Utils.castView(view, R.id.submit_button, "field 'mStepFinishButton'", Button.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFindPasswordTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mFindPasswordTipLayout'", LinearLayout.class);
        target.mFindPasswordTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mFindPasswordTip'", TextView.class);
        target.getmFindPasswordTitle = Utils.findRequiredViewAsType(source, R.id.fragment_find_password_step_two_title, "field 'getmFindPasswordTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FindPasswordTwoFragment target = this.target;
        // unbind may run once per binding: the first call sets target to null, so any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mDescription = null;
        target.mVerifyCodeEditText = null;
        target.mSendButton = null;
        target.mStepFinishButton = null;
        target.mFindPasswordTipLayout = null;
        target.mFindPasswordTip = null;
        target.getmFindPasswordTitle = null;
        // Clearing the listeners drops their references to the fragment along with the stored
        // views.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}

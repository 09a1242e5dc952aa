/*
 * Finds six views by resource id in a login-binding step layout, assigns them to the fragment's
 * fields, and nulls them on unbind so the fragment holds no views afterwards. Binding happens
 * once, in the constructor. Unbind is one-shot and throws if it is called again.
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

public class LoginBindingFragmentStepTwo_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: unbind clears it before nulling the fields, so the fields are cleared
   * at most once per binding.
   */
  private LoginBindingFragmentStepTwo fragment;

  public LoginBindingFragmentStepTwo_ViewBinding(LoginBindingFragmentStepTwo fragment,
      View view) {
    this.fragment = fragment;
    fragment.mVerifyCodeEditText = Utils.findRequiredViewAsType(view, R.id.fragment_login_binding_verify_code_editText, "field 'mVerifyCodeEditText'", CommonEditText.class);
    fragment.mStepFinishButton = Utils.findRequiredViewAsType(view, R.id.submit_button, "field 'mStepFinishButton'", Button.class);
    fragment.mLoginBindingStepTwoTipLayout = Utils.findRequiredViewAsType(view, R.id.warning_layout, "field 'mLoginBindingStepTwoTipLayout'", LinearLayout.class);
    fragment.mLoginBindingStepTwoTip = Utils.findRequiredViewAsType(view, R.id.warning_tip, "field 'mLoginBindingStepTwoTip'", TextView.class);
    // The send control is bound as a TextView, so any TextView subclass with this id, a Button
    // included, passes the type check.
    fragment.mSendButton = Utils.findRequiredViewAsType(view, R.id.send_code, "field 'mSendButton'", TextView.class);
    fragment.mDescription = Utils.findRequiredViewAsType(view, R.id.fragment_login_binding_desc, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBindingFragmentStepTwo fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.mVerifyCodeEditText = null;
    fragment.mStepFinishButton = null;
    fragment.mLoginBindingStepTwoTipLayout = null;
    fragment.mLoginBindingStepTwoTip = null;
    fragment.mSendButton = null;
    fragment.mDescription = null;
  }
}

/*
 * Looks up five views by resource id in a fragment's inflated layout and stores them into the
 * fragment's fields, then clears those fields on unbind. The constructor must run against the
 * fragment's root view before the fields are used. Unbind may run once per binding, because the
 * stored fragment reference doubles as the bound flag.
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

public class LoginBindingFragmentStepThree_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind call is detected and
   * rejected.
   */
  private LoginBindingFragmentStepThree fragment;

  public LoginBindingFragmentStepThree_ViewBinding(LoginBindingFragmentStepThree fragment,
      View view) {
    this.fragment = fragment;
    // Each lookup throws if the id is absent from the view tree or the view is not the requested
    // class, and the quoted field name appears in that error message.
    fragment.mPasswordEditText = Utils.findRequiredViewAsType(view, R.id.fragment_register_password_editText, "field 'mPasswordEditText'", CommonEditText.class);
    fragment.mFinishButton = Utils.findRequiredViewAsType(view, R.id.submit_button, "field 'mFinishButton'", Button.class);
    fragment.mShowPassword = Utils.findRequiredViewAsType(view, R.id.fragment_register_show_password, "field 'mShowPassword'", ImageView.class);
    fragment.mRegisterStepThreeTipLayout = Utils.findRequiredViewAsType(view, R.id.warning_layout, "field 'mRegisterStepThreeTipLayout'", LinearLayout.class);
    fragment.mRegisterStepThreeTip = Utils.findRequiredViewAsType(view, R.id.warning_tip, "field 'mRegisterStepThreeTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBindingFragmentStepThree fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.mPasswordEditText = null;
    fragment.mFinishButton = null;
    fragment.mShowPassword = null;
    fragment.mRegisterStepThreeTipLayout = null;
    fragment.mRegisterStepThreeTip = null;
  }
}

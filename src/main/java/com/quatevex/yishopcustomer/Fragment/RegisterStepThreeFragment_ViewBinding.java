/*
 * Binds the step-three registration fragment's password field, show-password icon, submit button
 * and warning views to the inflated layout, and clears them on unbind(). Lookups go by resource id
 * under the given root view and write directly into the fragment's fields.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class RegisterStepThreeFragment_ViewBinding implements Unbinder {
  private RegisterStepThreeFragment fragment;

  public RegisterStepThreeFragment_ViewBinding(RegisterStepThreeFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_password_editText, "field 'mPasswordEditText'", EditText.class);
    // The submit button and warning ids are the same ones the step-one binding uses, so each
    // fragment's layout must supply them under these shared ids.
    fragment.mFinishButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mFinishButton'", Button.class);
    fragment.mShowPassword = Utils.findRequiredViewAsType(source, R.id.fragment_register_show_password, "field 'mShowPassword'", ImageView.class);
    fragment.mRegisterStepThreeTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mRegisterStepThreeTipLayout'", LinearLayout.class);
    fragment.mRegisterStepThreeTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mRegisterStepThreeTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterStepThreeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind() hits the exception above instead of nulling
    // an already released fragment again.
    this.fragment = null;

    fragment.mPasswordEditText = null;
    fragment.mFinishButton = null;
    fragment.mShowPassword = null;
    fragment.mRegisterStepThreeTipLayout = null;
    fragment.mRegisterStepThreeTip = null;
  }
}

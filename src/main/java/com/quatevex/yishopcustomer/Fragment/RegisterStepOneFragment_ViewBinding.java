/*
 * Wires the step-one registration fragment's fields to views in an inflated layout and later
 * releases them. The constructor looks up each view by resource id under the given root and
 * assigns it directly into the fragment's fields, so the layout must contain every id. unbind()
 * reverses this once: it drops the fragment reference, then nulls each field, and a second call
 * fails because the reference is already gone.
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

public class RegisterStepOneFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); it is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private RegisterStepOneFragment fragment;

  public RegisterStepOneFragment_ViewBinding(RegisterStepOneFragment fragment, View source) {
    this.fragment = fragment;
    // Each lookup is required: a missing id or a view of another type makes the Butter Knife
    // helper throw, so construction fails instead of leaving a null field.
    fragment.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_phone_number_editText, "field 'mPhoneNumberEditText'", CommonEditText.class);
    fragment.mInviteCodeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_invite_code_editText, "field 'mInviteCodeEditText'", CommonEditText.class);
    fragment.mAgreeButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mAgreeButton'", ImageView.class);
    fragment.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    fragment.mStepFinishButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mStepFinishButton'", Button.class);
    fragment.mRegisterStepOneTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mRegisterStepOneTipLayout'", LinearLayout.class);
    fragment.mRegisterStepOneTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mRegisterStepOneTip'", TextView.class);
    // These two are bound as plain View, so only their presence is checked, not their type.
    fragment.fragment_register_invite_code_line = Utils.findRequiredView(source, R.id.fragment_register_invite_code_line, "field 'fragment_register_invite_code_line'");
    fragment.fragment_register_invite_code_relativelayout = Utils.findRequiredView(source, R.id.fragment_register_invite_code_relativelayout, "field 'fragment_register_invite_code_relativelayout'");
  }

  @Override
  public void unbind() {
    RegisterStepOneFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mPhoneNumberEditText = null;
    fragment.mInviteCodeEditText = null;
    fragment.mAgreeButton = null;
    fragment.tv_link = null;
    fragment.mStepFinishButton = null;
    fragment.mRegisterStepOneTipLayout = null;
    fragment.mRegisterStepOneTip = null;
    fragment.fragment_register_invite_code_line = null;
    fragment.fragment_register_invite_code_relativelayout = null;
  }
}

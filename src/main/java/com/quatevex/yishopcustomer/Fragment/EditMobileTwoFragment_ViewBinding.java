/*
 * Binds an EditMobileTwoFragment's view fields to views found under a given root view, and clears
 * those fields again. The constructor fills ten fields by resource id, and unbind sets the same
 * ten back to null. Unbind can run only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

public class EditMobileTwoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, which is how a second unbind is detected.
   */
  private EditMobileTwoFragment target;

  /**
   * Each lookup is required: ButterKnife's Utils throws if the id is missing under source, or if
   * the view is not of the requested class. The quoted field name appears in that error.
   */
  public EditMobileTwoFragment_ViewBinding(EditMobileTwoFragment target, View source) {
    this.target = target;

    target.mMobileEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_password_edittext, "field 'mMobileEdittext'", CommonEditText.class);
    // Kept as a plain View, so no type check happens here. The same holds for the captcha layout
    // below.
    target.mTipLayout = Utils.findRequiredView(source, R.id.layout_waring, "field 'mTipLayout'");
    target.mTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mTip'", TextView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mNextButton'", Button.class);
    target.mEditPasswordCodeButton = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mEditPasswordCodeButton'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'stepView'", HorizontalStepView.class);
    target.mEditPasswordCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_code_edittext, "field 'mEditPasswordCode'", CommonEditText.class);
    target.loginPasswordCaptchaLayout = Utils.findRequiredView(source, R.id.fragment_login_password_captcha_layout, "field 'loginPasswordCaptchaLayout'");
    target.passwordLoginCaptcha = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_login_captcha, "field 'passwordLoginCaptcha'", ImageView.class);
    target.passwordLoginCaptchaEdit = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_captcha_edittext, "field 'passwordLoginCaptchaEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is reset.
    EditMobileTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so the old view tree is
    // not kept alive after unbind.
    target.mMobileEdittext = null;
    target.mTipLayout = null;
    target.mTip = null;
    target.mNextButton = null;
    target.mEditPasswordCodeButton = null;
    target.stepView = null;
    target.mEditPasswordCode = null;
    target.loginPasswordCaptchaLayout = null;
    target.passwordLoginCaptcha = null;
    target.passwordLoginCaptchaEdit = null;
  }
}

/*
 * Wires eleven views into an EditEmailTwoFragment's fields and later clears them. The constructor
 * resolves each view by id from the root view, casting some to widget types. unbind nulls every
 * one of those fields and drops the fragment reference, so it can run only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

public class EditEmailTwoFragment_ViewBinding implements Unbinder {
  private EditEmailTwoFragment fragment;

  public EditEmailTwoFragment_ViewBinding(EditEmailTwoFragment fragment, View source) {
    this.fragment = fragment;

    // The email field is filled from the password edit text's id, so renaming that layout id must
    // be matched in this lookup.
    fragment.mEmailEdittext =
        Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_password_edittext, "field 'mEmailEdittext'"
        , CommonEditText.class);
    // findRequiredView returns a plain View with no cast, so these container fields accept any
    // view type under that id.
    fragment.mTipLayout = Utils.findRequiredView(source, R.id.layout_waring, "field 'mTipLayout'");
    fragment.mTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mTip'", TextView.class);
    // mNextButton takes the submit_button view, while the separate fragment_edit_email_next_button
    // field below takes the next-button id.
    fragment.mNextButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mNextButton'", Button.class
        );
    fragment.fragment_edit_email_next_button =
        Utils.findRequiredViewAsType(source, R.id.fragment_edit_email_next_button, "field 'fragment_edit_email_next_button'"
        , Button.class);
    fragment.linearlayout_step_one = Utils.findRequiredView(source, R.id.linearlayout_step_one, "field 'linearlayout_step_one'");
    fragment.linearlayout_step_two = Utils.findRequiredView(source, R.id.linearlayout_step_two, "field 'linearlayout_step_two'");
    fragment.stepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'stepView'",
        HorizontalStepView.class);
    fragment.captchaLayout = Utils.findRequiredView(source, R.id.layout_captcha, "field 'captchaLayout'");
    fragment.captchaEdittext =
        Utils.findRequiredViewAsType(source, R.id.captcha_edittext, "field 'captchaEdittext'", CommonEditText.class);
    fragment.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second call finds the reference already null and throws, so the owner must call unbind
    // exactly once.
    EditEmailTwoFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Each of the eleven fields set in the constructor is cleared here, so the fragment no longer
    // holds any of these views.
    fragment.mEmailEdittext = null;
    fragment.mTipLayout = null;
    fragment.mTip = null;
    fragment.mNextButton = null;
    fragment.fragment_edit_email_next_button = null;
    fragment.linearlayout_step_one = null;
    fragment.linearlayout_step_two = null;
    fragment.stepView = null;
    fragment.captchaLayout = null;
    fragment.captchaEdittext = null;
    fragment.captcha = null;
  }
}

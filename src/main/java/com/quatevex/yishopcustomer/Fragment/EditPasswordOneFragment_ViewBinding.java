/*
 * Finds each view that EditPasswordOneFragment uses in an inflated layout and stores it in the
 * fragment's fields, then clears those fields again on unbind. The constructor does every lookup
 * at once through Butter Knife's Utils. Utils throws if an id is missing or the view has the wrong
 * class, and its message names the quoted field. The binding lives from construction until the
 * first unbind, which drops the target reference before anything else, so any later unbind call
 * throws.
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

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

public class EditPasswordOneFragment_ViewBinding implements Unbinder {
  private EditPasswordOneFragment target;

  /**
   * source must be the root whose subtree holds every id below. The lookups run in order, so the
   * first missing or mistyped view aborts the constructor and leaves the later fields unset.
   */
  public EditPasswordOneFragment_ViewBinding(EditPasswordOneFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks the id up under source and casts the view to the
    // given class, for example a LinearLayout here.
    target.mPasswordTypeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_select_layout, "field 'mPasswordTypeLayout'", LinearLayout.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_password_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mShowPasswordButton = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_show_password, "field 'mShowPasswordButton'", ImageView.class);
    target.mStepFinishButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mStepFinishButton'", Button.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_type, "field 'mType'", TextView.class);
    target.mEditPasswordName = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_name, "field 'mEditPasswordName'", TextView.class);
    target.mEditPasswordNameContent = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_name_content, "field 'mEditPasswordNameContent'", TextView.class);
    target.mEditPasswordPasswordLayout = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_password_layout, "field 'mEditPasswordPasswordLayout'", LinearLayout.class);
    target.mEditPasswordCodeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_code_layout, "field 'mEditPasswordCodeLayout'", LinearLayout.class);
    // The tip layout is taken as a plain View with no cast, so whatever view carries layout_waring
    // is accepted. The captcha view and layout below are bound the same way.
    target.mEditPasswordTipLayout = Utils.findRequiredView(source, R.id.layout_waring, "field 'mEditPasswordTipLayout'");
    target.mEditPasswordTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mEditPasswordTip'", TextView.class);
    // The code field needs the app's own CommonEditText, not a plain EditText, or the type check
    // fails.
    target.mEditPasswordCode = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_code_edittext, "field 'mEditPasswordCode'", CommonEditText.class);
    target.mEditPasswordCodeButton = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mEditPasswordCodeButton'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'stepView'", HorizontalStepView.class);
    target.captchaView = Utils.findRequiredView(source, R.id.captcha_view, "field 'captchaView'");
    target.captchaLayout = Utils.findRequiredView(source, R.id.layout_captcha, "field 'captchaLayout'");
    target.captchaEdittext = Utils.findRequiredViewAsType(source, R.id.captcha_edittext, "field 'captchaEdittext'", EditText.class);
    target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditPasswordOneFragment target = this.target;
    // Reading the target into a local and nulling the field first makes a second unbind fail fast
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment holds no reference to this layout's views once
    // it is unbound.
    target.mPasswordTypeLayout = null;
    target.mPasswordEditText = null;
    target.mShowPasswordButton = null;
    target.mStepFinishButton = null;
    target.mType = null;
    target.mEditPasswordName = null;
    target.mEditPasswordNameContent = null;
    target.mEditPasswordPasswordLayout = null;
    target.mEditPasswordCodeLayout = null;
    target.mEditPasswordTipLayout = null;
    target.mEditPasswordTip = null;
    target.mEditPasswordCode = null;
    target.mEditPasswordCodeButton = null;
    target.stepView = null;
    target.captchaView = null;
    target.captchaLayout = null;
    target.captchaEdittext = null;
    target.captcha = null;
  }
}

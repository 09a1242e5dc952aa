/*
 * Binds EditPayPwdTwoFragment's annotated fields: the password box, warning tip, submit button,
 * show-password toggle and step indicator. It uses the same ids and field names as the binding for
 * EditPasswordTwoFragment. The constructor looks up every view and stops at the first missing or
 * mistyped one. Unbind nulls the fields, and because it clears the target first, it can run only
 * once.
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

public class EditPayPwdTwoFragment_ViewBinding implements Unbinder {
  private EditPayPwdTwoFragment target;

  public EditPayPwdTwoFragment_ViewBinding(EditPayPwdTwoFragment target, View source) {
    this.target = target;

    target.mPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_password_edittext, "field 'mPasswordEdittext'", CommonEditText.class);
    // The tip layout is bound as a plain View, so any view type at layout_waring passes.
    // afterTextChanged only toggles its visibility.
    target.mTipLayout = Utils.findRequiredView(source, R.id.layout_waring, "field 'mTipLayout'");
    target.mTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mTip'", TextView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mNextButton'", Button.class);
    target.mShowPasswordButton = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_show_password, "field 'mShowPasswordButton'", ImageView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'stepView'", HorizontalStepView.class);
  }

  @Override
  public void unbind() {
    EditPayPwdTwoFragment target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEdittext = null;
    target.mTipLayout = null;
    target.mTip = null;
    target.mNextButton = null;
    target.mShowPasswordButton = null;
    target.stepView = null;
  }
}

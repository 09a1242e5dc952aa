/*
 * Binds three views of PaymentPwdVerFragment by id from source and later clears them: the
 * password-visibility image, the payment password EditText and the action button. It has no parent
 * binding, so unbind() only nulls these fields, and calling it twice throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PaymentPwdVerFragment_ViewBinding implements Unbinder {
  private PaymentPwdVerFragment target;

  public PaymentPwdVerFragment_ViewBinding(PaymentPwdVerFragment target, View source) {
    this.target = target;

    target.mShowPassword = Utils.findRequiredViewAsType(source, R.id.fragment_show_password, "field 'mShowPassword'", ImageView.class);
    target.editTextPaymentPwd = Utils.findRequiredViewAsType(source, R.id.editTextPaymentPwd, "field 'editTextPaymentPwd'", EditText.class);
    target.fragment_login_action_button = Utils.findRequiredView(source, R.id.fragment_login_action_button, "field 'fragment_login_action_button'");
  }

  @Override
  public void unbind() {
    PaymentPwdVerFragment target = this.target;
    // A second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowPassword = null;
    target.editTextPaymentPwd = null;
    target.fragment_login_action_button = null;
  }
}

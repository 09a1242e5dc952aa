/*
 * Finds the three views PayPasswordView declares under these ids in a source view and assigns them
 * to its fields; unbind sets them back to null.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PayPasswordView_ViewBinding implements Unbinder {
  private PayPasswordView target;

  public PayPasswordView_ViewBinding(PayPasswordView target, View source) {
    this.target = target;

    // All three are required plain Views: a missing id throws, which also stops the fields after
    // it from being set.
    target.textView_forget_paypwd = Utils.findRequiredView(source, R.id.textView_forget_paypwd, "field 'textView_forget_paypwd'");
    target.button_close_paypwd = Utils.findRequiredView(source, R.id.button_close_paypwd, "field 'button_close_paypwd'");
    target.button_modify_paypwd = Utils.findRequiredView(source, R.id.button_modify_paypwd, "field 'button_modify_paypwd'");
  }

  @Override
  public void unbind() {
    PayPasswordView target = this.target;
    // Guards against a repeated unbind, where no target remains to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_forget_paypwd = null;
    target.button_close_paypwd = null;
    target.button_modify_paypwd = null;
  }
}

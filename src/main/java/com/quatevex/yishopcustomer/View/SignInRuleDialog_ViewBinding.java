/*
 * Assigns SignInRuleDialog's close image and message text from a source view by id, and nulls both
 * on unbind. A missing id throws during binding. A second unbind throws too.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class SignInRuleDialog_ViewBinding implements Unbinder {
  private SignInRuleDialog target;

  public SignInRuleDialog_ViewBinding(SignInRuleDialog target, View source) {
    this.target = target;

    target.imageView_close = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageView_close'", ImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'messageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInRuleDialog target = this.target;
    // target is null after the first unbind, so a repeat fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_close = null;
    target.messageTv = null;
  }
}

/*
 * Copies the two views from the given root into the dialog's bound fields, and throws if either id
 * is absent or has another type. unbind clears both fields and may run only once.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class IndexSignInDialog_ViewBinding implements Unbinder {
  private IndexSignInDialog target;

  public IndexSignInDialog_ViewBinding(IndexSignInDialog target, View source) {
    this.target = target;

    target.imageView_close = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageView_close'", ImageView.class);
    target.signInNow = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_now, "field 'signInNow'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexSignInDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_close = null;
    target.signInNow = null;
  }
}

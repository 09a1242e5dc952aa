/*
 * Assigns SignInGiftDialog's four view fields from a source view by their ids, and nulls them
 * again on unbind. Each lookup is a required one, so a layout missing any of these ids throws
 * while binding. A binding cannot be unbound twice.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class SignInGiftDialog_ViewBinding implements Unbinder {
  private SignInGiftDialog target;

  public SignInGiftDialog_ViewBinding(SignInGiftDialog target, View source) {
    this.target = target;

    target.receiveTipTv = Utils.findRequiredViewAsType(source, R.id.receiveTipTv, "field 'receiveTipTv'", TextView.class);
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.giftRootLayout = Utils.findRequiredViewAsType(source, R.id.giftRootLayout, "field 'giftRootLayout'", LinearLayout.class);
    target.imageView_close = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageView_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignInGiftDialog target = this.target;
    // target is cleared on the first unbind, so a repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiveTipTv = null;
    target.layoutContent = null;
    target.giftRootLayout = null;
    target.imageView_close = null;
  }
}

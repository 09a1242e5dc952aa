/*
 * Binds the ScrollWebView of a CustomViewHolder by id and clears it on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.ScrollWebView;
import com.zhongcizx.www.R;

public class CustomViewHolder_ViewBinding implements Unbinder {
  private CustomViewHolder target;

  public CustomViewHolder_ViewBinding(CustomViewHolder target, View source) {
    this.target = target;

    // The view must resolve here, before CustomViewHolder installs its clients; a missing or
    // wrongly typed view throws at this point.
    target.scrollWebView = Utils.findRequiredViewAsType(source, R.id.scrollWebView, "field 'scrollWebView'", ScrollWebView.class);
  }

  @Override
  public void unbind() {
    CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollWebView = null;
  }
}

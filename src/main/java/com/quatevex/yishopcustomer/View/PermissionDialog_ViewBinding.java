/*
 * Assigns PermissionDialog's two action text views from a source view, and clears them on unbind.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
    this.target = target;

    // Both views are required TextViews, so a missing id or another view type throws during
    // binding.
    target.tv_action_cancle = Utils.findRequiredViewAsType(source, R.id.tv_action_cancle, "field 'tv_action_cancle'", TextView.class);
    target.tv_action_confirm = Utils.findRequiredViewAsType(source, R.id.tv_action_confirm, "field 'tv_action_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionDialog target = this.target;
    // Calling unbind twice throws rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_action_cancle = null;
    target.tv_action_confirm = null;
  }
}

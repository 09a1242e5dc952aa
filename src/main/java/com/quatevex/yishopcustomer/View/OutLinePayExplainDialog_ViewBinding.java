/*
 * Finds OutLinePayExplainDialog's close view when the dialog binds, and drops the reference on
 * unbind.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OutLinePayExplainDialog_ViewBinding implements Unbinder {
  private OutLinePayExplainDialog target;

  public OutLinePayExplainDialog_ViewBinding(OutLinePayExplainDialog target, View source) {
    this.target = target;

    // Bound as a plain View, so any view type with this id works, but a missing id throws.
    target.imageViewClose = Utils.findRequiredView(source, R.id.imageViewClose, "field 'imageViewClose'");
  }

  @Override
  public void unbind() {
    OutLinePayExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
  }
}

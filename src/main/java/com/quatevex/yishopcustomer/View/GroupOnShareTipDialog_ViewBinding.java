/*
 * Wires a GroupOnShareTipDialog to its layout. The constructor finds the diff_number TextView and
 * the layout view in source and stores them in the dialog's fields, failing if either is missing;
 * unbind sets both back to null.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GroupOnShareTipDialog_ViewBinding implements Unbinder {
  private GroupOnShareTipDialog target;

  public GroupOnShareTipDialog_ViewBinding(GroupOnShareTipDialog target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.diff_number, "field 'textView'", TextView.class);
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    GroupOnShareTipDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.layout = null;
  }
}

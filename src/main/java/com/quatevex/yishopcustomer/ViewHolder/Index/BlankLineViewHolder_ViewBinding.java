/*
 * Binds the single blank LinearLayout of a BlankLineViewHolder and releases it on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BlankLineViewHolder_ViewBinding implements Unbinder {
  private BlankLineViewHolder target;

  public BlankLineViewHolder_ViewBinding(BlankLineViewHolder target, View source) {
    this.target = target;

    // Throws when the layout lacks fragment_index_blank or when that view is not a LinearLayout.
    target.blank = Utils.findRequiredViewAsType(source, R.id.fragment_index_blank, "field 'blank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlankLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.blank = null;
  }
}

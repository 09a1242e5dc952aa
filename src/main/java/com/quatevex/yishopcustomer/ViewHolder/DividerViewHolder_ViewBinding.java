/*
 * Binds DividerViewHolder.view_line from the source view by id, leaving it null if the id is
 * absent, and clears it on unbind; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;

import butterknife.Unbinder;

import com.zhongcizx.www.R;

public class DividerViewHolder_ViewBinding implements Unbinder {
  private DividerViewHolder target;

  public DividerViewHolder_ViewBinding(DividerViewHolder target, View source) {
    this.target = target;

    target.view_line = source.findViewById(R.id.view_line);
  }

  @Override
  public void unbind() {
    DividerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line = null;
  }
}

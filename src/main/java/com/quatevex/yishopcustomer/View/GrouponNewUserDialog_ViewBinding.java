/*
 * Wires a GrouponNewUserDialog to its layout. The constructor finds the tv_cancle and tv_confirm
 * TextViews in source and assigns them to the dialog's fields, failing if either is missing.
 * unbind sets both fields to null and throws if it is called a second time.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GrouponNewUserDialog_ViewBinding implements Unbinder {
  private GrouponNewUserDialog target;

  public GrouponNewUserDialog_ViewBinding(GrouponNewUserDialog target, View source) {
    this.target = target;

    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    GrouponNewUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvConfirm = null;
  }
}

/*
 * Assigns OrderCancleRefruseDialog's two text views from the views with matching ids under a
 * source view, failing with the field's name if either is missing or of the wrong type. unbind
 * clears them again.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderCancleRefruseDialog_ViewBinding implements Unbinder {
  private OrderCancleRefruseDialog target;

  public OrderCancleRefruseDialog_ViewBinding(OrderCancleRefruseDialog target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCancleRefruseDialog target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_confirm = null;
  }
}

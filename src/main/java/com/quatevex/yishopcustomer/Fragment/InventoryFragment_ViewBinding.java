/*
 * Binds three views from the source view into an InventoryFragment: the cart wrapper, the
 * coordinator layout and the cart count text. unbind sets those fields back to null.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class InventoryFragment_ViewBinding implements Unbinder {
  private InventoryFragment target;

  public InventoryFragment_ViewBinding(InventoryFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not under source, so a layout missing this view fails
    // at bind time.
    target.mCartWrapper = Utils.findRequiredView(source, R.id.activity_goods_list_cartWrapper, "field 'mCartWrapper'");
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mContentView'", CoordinatorLayout.class);
    target.mCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'mCartNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartWrapper = null;
    target.mContentView = null;
    target.mCartNumberTextView = null;
  }
}

/*
 * Extends the parent binding with two cart views of PromotionFragment. The parent constructor
 * binds the inherited fields first, and the parent unbind runs last.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PromotionFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Kept apart from the parent's field so it has the subclass type and tracks the cleared state at
   * this level.
   */
  private PromotionFragment target;

  public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
    super(target, source);
    this.target = target;

    target.cart_number_textView = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'cart_number_textView'", TextView.class);
    target.relativeLayout_cart = Utils.findRequiredView(source, R.id.layout_float_cart, "field 'relativeLayout_cart'");
  }

  @Override
  public void unbind() {
    PromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cart_number_textView = null;
    target.relativeLayout_cart = null;

    // The parent then clears its own fields and applies its own already-cleared check.
    super.unbind();
  }
}

/*
 * Binds the cart count TextView and the floating cart layout of BarcodeSearchFragment from the
 * source view after the base list bindings, and unbind nulls both fields before clearing the base
 * ones.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BarcodeSearchFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private BarcodeSearchFragment target;

  public BarcodeSearchFragment_ViewBinding(BarcodeSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCartNumber = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'mCartNumber'", TextView.class);
    target.mCartImageView = Utils.findRequiredView(source, R.id.layout_float_cart, "field 'mCartImageView'");
  }

  @Override
  public void unbind() {
    BarcodeSearchFragment target = this.target;
    // The target reference is the only marker of a live binding, so a second unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartNumber = null;
    target.mCartImageView = null;

    super.unbind();
  }
}

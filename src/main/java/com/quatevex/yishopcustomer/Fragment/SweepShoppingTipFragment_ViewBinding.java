/*
 * Assigns four views of SweepShoppingTipFragment from its layout when constructed and nulls them
 * in unbind, so the fragment no longer holds view references after its views go away. A lookup
 * throws when an id is missing or, for the typed lookups, when the view has another type.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class SweepShoppingTipFragment_ViewBinding implements Unbinder {
  private SweepShoppingTipFragment target;

  public SweepShoppingTipFragment_ViewBinding(SweepShoppingTipFragment target, View source) {
    this.target = target;

    target.linearlayout_parent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearlayout_parent'", LinearLayout.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_cancel, "field 'mCloseButton'", Button.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_confirm, "field 'mConfirm'", Button.class);
    // imageView_close is fetched as a plain View with no type cast, so any kind of view under that
    // id is accepted.
    target.imageView_close = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageView_close'");
  }

  @Override
  public void unbind() {
    SweepShoppingTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearlayout_parent = null;
    target.mCloseButton = null;
    target.mConfirm = null;
    target.imageView_close = null;
  }
}

/*
 * Binds MultiStoreSelectionDialog's three view fields to the views with matching ids under a
 * source view, and clears them again on unbind. Each lookup fails with an exception naming the
 * field if the id is missing or the view has the wrong type.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MultiStoreSelectionDialog_ViewBinding implements Unbinder {
  private MultiStoreSelectionDialog target;

  public MultiStoreSelectionDialog_ViewBinding(MultiStoreSelectionDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvOtherStore = Utils.findRequiredViewAsType(source, R.id.tv_other_store, "field 'tvOtherStore'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiStoreSelectionDialog target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
    target.tvOtherStore = null;
  }
}

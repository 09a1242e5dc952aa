/*
 * Resolves the list, empty-state layout, empty tip text and root view of a DummyViewHolder, and
 * nulls them on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DummyViewHolder_ViewBinding implements Unbinder {
  private DummyViewHolder target;

  public DummyViewHolder_ViewBinding(DummyViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout lacking any of these ids fails at bind time
    // rather than with a later null pointer.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_list_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearlayout_empty = Utils.findRequiredViewAsType(source, R.id.linearlayout_empty, "field 'linearlayout_empty'", LinearLayout.class);
    target.textView_empty_tip = Utils.findRequiredViewAsType(source, R.id.textView_empty_tip, "field 'textView_empty_tip'", TextView.class);
    // The root is bound as a plain View, so unlike the other three it is not type-checked.
    target.linearlayout_root = Utils.findRequiredView(source, R.id.linearlayout_root, "field 'linearlayout_root'");
  }

  @Override
  public void unbind() {
    DummyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linearlayout_empty = null;
    target.textView_empty_tip = null;
    target.linearlayout_root = null;
  }
}

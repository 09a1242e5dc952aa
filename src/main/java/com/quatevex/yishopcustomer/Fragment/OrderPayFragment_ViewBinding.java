/*
 * Binds one RecyclerView from the fragment's layout into its field and clears it on unbind; a
 * second unbind throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  public OrderPayFragment_ViewBinding(OrderPayFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderPayFragment target = this.target;
    // Null here means unbind already ran on this instance.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mRecyclerView = null;
  }
}

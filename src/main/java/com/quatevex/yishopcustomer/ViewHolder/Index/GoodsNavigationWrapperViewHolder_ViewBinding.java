/*
 * Looks up the navigation RecyclerView for a GoodsNavigationWrapperViewHolder in a source view and
 * nulls it again on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsNavigationWrapperViewHolder_ViewBinding implements Unbinder {
  private GoodsNavigationWrapperViewHolder target;

  public GoodsNavigationWrapperViewHolder_ViewBinding(GoodsNavigationWrapperViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or if the view found there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_navigation_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsNavigationWrapperViewHolder target = this.target;
    // Only the first unbind gets past this check; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

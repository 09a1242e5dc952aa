/*
 * Binds the inner RecyclerView of a SimpleTemplateViewHolder and nulls it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class SimpleTemplateViewHolder_ViewBinding implements Unbinder {
  private SimpleTemplateViewHolder target;

  public SimpleTemplateViewHolder_ViewBinding(SimpleTemplateViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_simple_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SimpleTemplateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view is cleared here; the holder still references the adapter and layout
    // manager it created.
    target.recyclerView = null;
  }
}

/*
 * Fills the two bound fields of a GoodsColumnViewHolder from a source view and clears them again
 * on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsColumnViewHolder_ViewBinding implements Unbinder {
  private GoodsColumnViewHolder target;

  public GoodsColumnViewHolder_ViewBinding(GoodsColumnViewHolder target, View source) {
    this.target = target;

    // recyclerView is required and construction fails if it is missing; mImageView is optional and
    // stays null when its id is not found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_column_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.relativeLayout_root, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsColumnViewHolder target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mImageView = null;
  }
}

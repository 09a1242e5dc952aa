/*
 * Binds the inner RecyclerView, the RelativeLayout and the image of an AdColumnViewHolder, and
 * nulls all three on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AdColumnViewHolder_ViewBinding implements Unbinder {
  private AdColumnViewHolder target;

  public AdColumnViewHolder_ViewBinding(AdColumnViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_column_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_column_relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    // This lookup is optional: if the layout has no R.id.relativeLayout_root view, mImageView
    // becomes null instead of throwing, so code reading it must check for null. A view there that
    // is not an ImageView still throws.
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.relativeLayout_root, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relativeLayout = null;
    target.mImageView = null;
  }
}

/*
 * Fills the five views of an AdColumnThreeViewHolder and clears them on unbind; unbind throws
 * IllegalStateException if the binding was already cleared.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AdColumnThreeViewHolder_ViewBinding implements Unbinder {
  private AdColumnThreeViewHolder target;

  public AdColumnThreeViewHolder_ViewBinding(AdColumnThreeViewHolder target, View source) {
    this.target = target;

    // The two container fields are typed View, so they are fetched without a type check and any
    // view class with these ids is accepted; only the three images must be ImageViews.
    target.relativeLayout = Utils.findRequiredView(source, R.id.fragment_index_ad_column_relative_layout, "field 'relativeLayout'");
    target.imageViewLeft = Utils.findRequiredViewAsType(source, R.id.imageViewLeft, "field 'imageViewLeft'", ImageView.class);
    target.linearlayoutRight = Utils.findRequiredView(source, R.id.linearlayoutRight, "field 'linearlayoutRight'");
    target.imageViewRightTop = Utils.findRequiredViewAsType(source, R.id.imageViewRightTop, "field 'imageViewRightTop'", ImageView.class);
    target.imageViewRightBottom = Utils.findRequiredViewAsType(source, R.id.imageViewRightBottom, "field 'imageViewRightBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdColumnThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the check above rather than
    // nulling the fields again.
    this.target = null;

    target.relativeLayout = null;
    target.imageViewLeft = null;
    target.linearlayoutRight = null;
    target.imageViewRightTop = null;
    target.imageViewRightBottom = null;
  }
}

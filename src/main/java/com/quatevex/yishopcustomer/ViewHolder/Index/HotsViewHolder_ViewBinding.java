/*
 * Finds the hot-area image for a HotsViewHolder in a source view and drops the reference on
 * unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.HotsImageView;
import com.zhongcizx.www.R;

public class HotsViewHolder_ViewBinding implements Unbinder {
  private HotsViewHolder target;

  public HotsViewHolder_ViewBinding(HotsViewHolder target, View source) {
    this.target = target;

    // Required: the layout must hold this id as a HotsImageView, or construction throws.
    target.indexHotsIv = Utils.findRequiredViewAsType(source, R.id.index_hots_iv, "field 'indexHotsIv'", HotsImageView.class);
  }

  @Override
  public void unbind() {
    HotsViewHolder target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexHotsIv = null;
  }
}

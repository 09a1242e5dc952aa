/*
 * Looks up the rounded image and the layout of an AdItemViewHolder and clears them on unbind; a
 * second unbind throws.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class AdItemViewHolder_ViewBinding implements Unbinder {
  private AdItemViewHolder target;

  public AdItemViewHolder_ViewBinding(AdItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_item_imageView, "field 'imageView'", RoundedImageView.class);
    // The layout field is a plain View, so no type check is made; only the image must be a
    // RoundedImageView.
    target.layout = Utils.findRequiredView(source, R.id.fragment_index_ad_item_relativeLayout, "field 'layout'");
  }

  @Override
  public void unbind() {
    AdItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.layout = null;
  }
}

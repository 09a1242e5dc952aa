/*
 * Binds IndexShopStreetAdapter.ImageViewHolder's imageView to its view in the item layout, and
 * clears that reference again on unbind.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class IndexShopStreetAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private IndexShopStreetAdapter.ImageViewHolder target;

  public IndexShopStreetAdapter$ImageViewHolder_ViewBinding(
      IndexShopStreetAdapter.ImageViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this view id or if the view found is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_shop_street_item_imageView, "field 'imageView'", ImageView.class)   ;
  }

  @Override
  public void unbind() {
    IndexShopStreetAdapter.ImageViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.imageView = null;
  }
}

/*
 * Assigns ShopCloseDialog's four view fields from a source view by their ids, and nulls them again
 * on unbind. The required-view lookups throw if an id is missing from the source, so the layout
 * must contain every bound view. A binding can only be unbound once.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopCloseDialog_ViewBinding implements Unbinder {
  private ShopCloseDialog target;

  public ShopCloseDialog_ViewBinding(ShopCloseDialog target, View source) {
    this.target = target;

    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_shop_image, "field 'closeImageView'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCloseDialog target = this.target;
    // target is cleared on the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.closeImageView = null;
    target.viewLine = null;
    target.closeButton = null;
  }
}

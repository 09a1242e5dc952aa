/*
 * Fills OtherStoreDialog's close icon and store row from the dialog's view tree when
 * ButterKnife.bind runs, and clears them on unbind.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OtherStoreDialog_ViewBinding implements Unbinder {
  private OtherStoreDialog target;

  public OtherStoreDialog_ViewBinding(OtherStoreDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain both views.
    target.imageView_close = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageView_close'", ImageView.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layoutStore, "field 'layoutStore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherStoreDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_close = null;
    target.layoutStore = null;
  }
}

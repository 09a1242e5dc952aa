/*
 * Assigns DemoDialog's two image fields from the views with matching ids in a source view, and
 * sets them back to null on unbind. Each lookup fails if the view is missing or has another type.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DemoDialog_ViewBinding implements Unbinder {
  private DemoDialog target;

  public DemoDialog_ViewBinding(DemoDialog target, View source) {
    this.target = target;

    target.imageView_close = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageView_close'", ImageView.class);
    target.image_demo = Utils.findRequiredViewAsType(source, R.id.image_demo, "field 'image_demo'", ImageView.class);
  }

  @Override
  public void unbind() {
    DemoDialog target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_close = null;
    target.image_demo = null;
  }
}

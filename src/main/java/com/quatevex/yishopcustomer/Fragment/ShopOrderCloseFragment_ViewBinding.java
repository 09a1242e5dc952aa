/*
 * Connects six views under a root view to the matching ShopOrderCloseFragment fields and clears
 * them again on unbind. Each lookup in the constructor fails when its id is absent, or when a
 * typed lookup finds the wrong view type. The string passed with each lookup names the field for
 * that error.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopOrderCloseFragment_ViewBinding implements Unbinder {
  private ShopOrderCloseFragment target;

  public ShopOrderCloseFragment_ViewBinding(ShopOrderCloseFragment target, View source) {
    // Kept so unbind can reach the same fragment later.
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_shop_image, "field 'closeImageView'", ImageView.class);
    // viewLine and llContent are plain Views, so their lookups skip the type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind() {
    ShopOrderCloseFragment target = this.target;
    // A second call finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.closeImageView = null;
    target.viewLine = null;
    target.closeButton = null;
    target.tv_open_time = null;
    target.llContent = null;
  }
}

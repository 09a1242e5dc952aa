/*
 * Binds VirtualShopListFragment's back button, more button and search box after the parent binding
 * has run, and unbind clears them before calling the parent. A missing id or a wrong view class
 * fails at bind time.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class VirtualShopListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private VirtualShopListFragment target;

  public VirtualShopListFragment_ViewBinding(VirtualShopListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.backView = Utils.findRequiredView(source, R.id.activity_shop_class_backImageButton, "field 'backView'");
    target.mMoreImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_class_moreImageButton, "field 'mMoreImageButton'", ImageButton.class);
    target.mCommonEditText = Utils.findRequiredViewAsType(source, R.id.activity_shop_class_commonEditText, "field 'mCommonEditText'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    VirtualShopListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.mMoreImageButton = null;
    target.mCommonEditText = null;

    super.unbind();
  }
}

/*
 * Binds ShopTakeoutFragment's toolbar views by id on top of the multistore takeout binding, and
 * clears them on unbind. The parent binding runs first in the constructor and last in unbind, so
 * the inherited fields are set before these and cleared after them. The target reference is nulled
 * on the first unbind, so a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class ShopTakeoutFragment_ViewBinding extends MultistoreTakeoutFragment_ViewBinding {
  private ShopTakeoutFragment target;

  public ShopTakeoutFragment_ViewBinding(ShopTakeoutFragment target, View source) {
    super(target, source);
    this.target = target;

    // The toolbar wrapper is bound as a plain View with no class check. Each other lookup also
    // checks the view's class and throws IllegalStateException if the id is missing or the class
    // differs.
    target.mToolbarWrapper = Utils.findRequiredView(source, R.id.activity_shop_toolbarWrapper, "field 'mToolbarWrapper'");
    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_backImageButton, "field 'mBackImageButton'", ImageView.class);
    target.mCommonEditText = Utils.findRequiredViewAsType(source, R.id.activity_shop_commonEditText, "field 'mCommonEditText'", CommonEditText.class);
    target.mShareImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_shareImageButton, "field 'mShareImageButton'", ImageButton.class);
    target.mMoreImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_moreImageButton, "field 'mMoreImageButton'", ImageView.class);
    target.takeoutCollect = Utils.findRequiredViewAsType(source, R.id.fragment_shop_collect, "field 'takeoutCollect'", ImageView.class);
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageViewSearch, "field 'imageViewSearch'", ImageView.class);
    target.fragment_shop_qrcode = Utils.findRequiredViewAsType(source, R.id.fragment_shop_qrcode, "field 'fragment_shop_qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopTakeoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarWrapper = null;
    target.mBackImageButton = null;
    target.mCommonEditText = null;
    target.mShareImageButton = null;
    target.mMoreImageButton = null;
    target.takeoutCollect = null;
    target.imageViewSearch = null;
    target.fragment_shop_qrcode = null;

    super.unbind();
  }
}

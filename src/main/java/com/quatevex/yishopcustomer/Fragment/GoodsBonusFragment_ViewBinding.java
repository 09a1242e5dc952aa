/*
 * Binds the bonus fragment's close button, root layout, title text and close image onto its fields
 * on top of the parent list-fragment binding, then clears them on unbind so the fragment drops its
 * view references.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsBonusFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private GoodsBonusFragment target;

  public GoodsBonusFragment_ViewBinding(GoodsBonusFragment target, View view) {
    // The parent binding runs first and fills the inherited list fields from the same view.
    super(target, view);
    this.target = target;

    target.mCloseButton = Utils.findRequiredViewAsType(view, R.id.fragment_popup_list_cancel_button, "field 'mCloseButton'", Button.class);
    target.relativeLayout_root = Utils.findRequiredView(view, R.id.relativeLayout_root, "field 'relativeLayout_root'");
    target.fragment_goods_bonus_title = Utils.findRequiredViewAsType(view, R.id.fragment_popup_list_title, "field 'fragment_goods_bonus_title'", TextView.class);
    target.cloaseImage = Utils.findRequiredView(view, R.id.btn_close, "field 'cloaseImage'");
  }

  @Override
  public void unbind() {
    GoodsBonusFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCloseButton = null;
    target.relativeLayout_root = null;
    target.fragment_goods_bonus_title = null;
    target.cloaseImage = null;

    // The parent clears its own fields last; a second unbind throws before reaching this call.
    super.unbind();
  }
}

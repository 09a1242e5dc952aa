/*
 * Binds PickUpFragment's popup controls (cancel button, close view, title and root layout) on top
 * of the list views bound by CommonSimpleListFragment_ViewBinding. The parent binds first in the
 * constructor and unbinds last in unbind(), so the subclass fields are cleared while the parent's
 * bindings are still intact.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PickUpFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private PickUpFragment target;

  public PickUpFragment_ViewBinding(PickUpFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mCancel = Utils.findRequiredViewAsType(source, R.id.fragment_popup_list_cancel_button, "field 'mCancel'", Button.class);
    target.btn_close = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'");
    target.fragment_popup_list_title = Utils.findRequiredViewAsType(source, R.id.fragment_popup_list_title, "field 'fragment_popup_list_title'", TextView.class);
    target.relativeLayout_root = Utils.findRequiredView(source, R.id.relativeLayout_root, "field 'relativeLayout_root'");
  }

  @Override
  public void unbind() {
    PickUpFragment target = this.target;
    // A repeated unbind() is rejected here, before the parent is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancel = null;
    target.btn_close = null;
    target.fragment_popup_list_title = null;
    target.relativeLayout_root = null;

    super.unbind();
  }
}

/*
 * Binds the close image view into an InvoiceGoodsFragment after the parent binding has bound its
 * fields. unbind clears this field before the parent clears its own.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class InvoiceGoodsFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private InvoiceGoodsFragment target;

  public InvoiceGoodsFragment_ViewBinding(InvoiceGoodsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.fragment_invoice_goods_closeImageView, "field 'mCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceGoodsFragment target = this.target;
    // Like the parent, a second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseButton = null;

    super.unbind();
  }
}

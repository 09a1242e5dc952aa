/*
 * Binds the OK text view and the bottom button wrapper into an InvoiceInfoFragment after the
 * parent binding runs. unbind clears these two fields first, then calls the parent unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class InvoiceInfoFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private InvoiceInfoFragment target;

  public InvoiceInfoFragment_ViewBinding(InvoiceInfoFragment target, View source) {
    super(target, source);
    this.target = target;

    // The field typed as a button is bound as a TextView, so the view under this id must be a
    // TextView.
    target.mOkButton = Utils.findRequiredViewAsType(source, R.id.submit_button_two, "field 'mOkButton'", TextView.class);
    target.bottomLayout = Utils.findRequiredView(source, R.id.fragment_invoice_info_buttonWrapperRelativeLayout, "field 'bottomLayout'");
  }

  @Override
  public void unbind() {
    InvoiceInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOkButton = null;
    target.bottomLayout = null;

    super.unbind();
  }
}

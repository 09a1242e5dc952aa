/*
 * Binds the search field and cancel button that AddressFragment needs from its inflated view,
 * after the superclass binds its own views. unbind clears them and then lets the superclass clear
 * its own.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;
import com.zhongcizx.www.R;

public class AddressFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private AddressFragment target;

  public AddressFragment_ViewBinding(AddressFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CommonEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;

    super.unbind();
  }
}

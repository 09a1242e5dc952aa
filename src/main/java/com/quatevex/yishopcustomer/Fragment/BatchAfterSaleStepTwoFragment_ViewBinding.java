/*
 * Binds the submit TextView of BatchAfterSaleStepTwoFragment after the base list bindings, and
 * nulls it on unbind before the base clears its own fields.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BatchAfterSaleStepTwoFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private BatchAfterSaleStepTwoFragment target;


  public BatchAfterSaleStepTwoFragment_ViewBinding(BatchAfterSaleStepTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchAfterSaleStepTwoFragment target = this.target;
    // A second unbind fails here, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;

    super.unbind();
  }
}

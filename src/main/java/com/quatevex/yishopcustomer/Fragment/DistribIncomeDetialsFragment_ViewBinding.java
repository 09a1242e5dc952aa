/*
 * Adds four text-view bindings to those of the parent list binding. It passes the same target and
 * source up first and, on unbind, clears its own four fields before the parent's unbind runs.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DistribIncomeDetialsFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private DistribIncomeDetialsFragment target;

  /**
   * Each id must resolve to a TextView inside source, or the lookup throws an
   * IllegalStateException naming the field.
   */
  public DistribIncomeDetialsFragment_ViewBinding(DistribIncomeDetialsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAll = Utils.findRequiredViewAsType(source, R.id.dis_all_textView, "field 'mAll'", TextView.class);
    target.mDisAlready = Utils.findRequiredViewAsType(source, R.id.dis_already_textView, "field 'mDisAlready'", TextView.class);
    target.mDisCancel = Utils.findRequiredViewAsType(source, R.id.dis_cancel_textView, "field 'mDisCancel'", TextView.class);
    target.mDisUnAlready = Utils.findRequiredViewAsType(source, R.id.dis_unalready_textView, "field 'mDisUnAlready'", TextView.class);
  }

  @Override
  public void unbind() {
    DistribIncomeDetialsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.mAll = null;
    target.mDisAlready = null;
    target.mDisCancel = null;
    target.mDisUnAlready = null;

    super.unbind();
  }
}

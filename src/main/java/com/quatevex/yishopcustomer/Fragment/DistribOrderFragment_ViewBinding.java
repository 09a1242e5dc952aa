/*
 * Binds the order fragment's four status text views on top of the shared list bindings inherited
 * from the base binding. Construction binds the base fields first, and unbind clears this class's
 * fields before handing off to the base unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DistribOrderFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private DistribOrderFragment target;

  public DistribOrderFragment_ViewBinding(DistribOrderFragment target, View source) {
    // The superclass binds the shared list views before these four status labels are looked up.
    super(target, source);

    this.target = target;

    target.mAll = Utils.findRequiredViewAsType(source, R.id.dis_all_textView, "field 'mAll'", TextView.class);
    target.mDisUnalready = Utils.findRequiredViewAsType(source, R.id.dis_unalready_textView, "field 'mDisUnalready'", TextView.class);
    target.mDisAlready = Utils.findRequiredViewAsType(source, R.id.dis_already_textView, "field 'mDisAlready'", TextView.class);
    target.mDisCancel = Utils.findRequiredViewAsType(source, R.id.dis_cancel_textView, "field 'mDisCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DistribOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the local target means a repeated unbind throws here before reaching the base class.
    this.target = null;

    target.mAll = null;
    target.mDisUnalready = null;
    target.mDisAlready = null;
    target.mDisCancel = null;

    // Runs last so the base binding clears its own fields and target after this class's fields are
    // released.
    super.unbind();
  }
}

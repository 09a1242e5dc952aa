/*
 * Assigns ProtocolAllServerDialog's content, agree and disagree text views from its view tree, and
 * nulls them on unbind.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ProtocolAllServerDialog_ViewBinding implements Unbinder {
  private ProtocolAllServerDialog target;

  public ProtocolAllServerDialog_ViewBinding(ProtocolAllServerDialog target, View source) {
    this.target = target;

    // Each view must exist as a TextView, or binding throws before the dialog's setup code runs.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_disagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tv_disagree'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolAllServerDialog target = this.target;
    // Repeating unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_agree = null;
    target.tv_disagree = null;
  }
}

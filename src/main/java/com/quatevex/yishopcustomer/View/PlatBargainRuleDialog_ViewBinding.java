/*
 * Binds PlatBargainRuleDialog's close icon, rule text and content card from its view tree, and
 * clears all three on unbind.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PlatBargainRuleDialog_ViewBinding implements Unbinder {
  private PlatBargainRuleDialog target;

  public PlatBargainRuleDialog_ViewBinding(PlatBargainRuleDialog target, View source) {
    this.target = target;

    // The field is named mCloseButton but uses id imageView_close, which is the id the dialog's
    // onClick compares against.
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'mCloseButton'", ImageView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
  }

  @Override
  public void unbind() {
    PlatBargainRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the throw above.
    this.target = null;

    target.mCloseButton = null;
    target.tv_rule = null;
    target.layoutContent = null;
  }
}

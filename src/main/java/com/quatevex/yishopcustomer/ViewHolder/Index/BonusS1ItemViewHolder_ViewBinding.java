/*
 * Resolves the five views of a BonusS1ItemViewHolder from its item view and nulls them on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BonusS1ItemViewHolder_ViewBinding implements Unbinder {
  private BonusS1ItemViewHolder target;

  public BonusS1ItemViewHolder_ViewBinding(BonusS1ItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent, naming the field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.bonusNameTextView, "field 'nameTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.stateTextView, "field 'statusTv'", TextView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    // The description uses the optional lookup, which leaves descTv null instead of throwing when
    // the layout has no such view.
    target.descTv = Utils.findOptionalViewAsType(source, R.id.bonusDescTextView, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusS1ItemViewHolder target = this.target;
    // Guards against a second unbind: target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.tipTv = null;
    target.statusTv = null;
    target.rootLayout = null;
    target.descTv = null;
  }
}

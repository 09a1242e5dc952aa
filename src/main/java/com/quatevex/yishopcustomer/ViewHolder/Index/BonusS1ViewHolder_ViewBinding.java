/*
 * Binds the inner RecyclerView of a BonusS1ViewHolder by id and clears it on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BonusS1ViewHolder_ViewBinding implements Unbinder {
  private BonusS1ViewHolder target;

  public BonusS1ViewHolder_ViewBinding(BonusS1ViewHolder target, View source) {
    this.target = target;

    // Throws when fragment_index_simple_recyclerView is missing, so BonusS1ViewHolder can
    // configure the list without null checks.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_simple_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BonusS1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

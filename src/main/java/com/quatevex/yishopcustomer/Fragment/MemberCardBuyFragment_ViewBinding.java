/*
 * Connects the member-card purchase fragment to its layout. The constructor finds the list, price
 * text and buy button by id in the source view and stores them in the fragment. unbind clears the
 * fragment reference and those three fields, and throws if called a second time.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MemberCardBuyFragment_ViewBinding implements Unbinder {
  private MemberCardBuyFragment target;

  public MemberCardBuyFragment_ViewBinding(MemberCardBuyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btnBuyNow'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberCardBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPrice = null;
    target.btnBuyNow = null;
  }
}

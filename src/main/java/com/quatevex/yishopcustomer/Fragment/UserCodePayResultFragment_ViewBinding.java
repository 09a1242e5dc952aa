/*
 * Connects the four text views of the pay-result screen to fields of UserCodePayResultFragment,
 * then clears them again. The constructor needs a view tree that contains every ID it asks for.
 * After unbind, the fragment no longer holds those views.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class UserCodePayResultFragment_ViewBinding implements Unbinder {
  private UserCodePayResultFragment target;

  /**
   * Each lookup throws an exception quoting the field string if its ID is missing or the view
   * found is not a TextView.
   */
  public UserCodePayResultFragment_ViewBinding(UserCodePayResultFragment target, View source) {
    this.target = target;

    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_gathering_success_priceTextView, "field 'priceTextView'", TextView.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_gathering_success_customerNameTextView, "field 'customerNameTextView'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCodePayResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the null check above instead of
    // running twice.
    this.target = null;

    target.priceTextView = null;
    target.customerNameTextView = null;
    target.tv_pay_way = null;
    target.tv_pay_time = null;
  }
}

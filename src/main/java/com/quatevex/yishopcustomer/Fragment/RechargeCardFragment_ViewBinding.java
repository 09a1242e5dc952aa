/*
 * Binds the recharge card fragment's views with no base binding. The constructor stores six
 * required views on the fragment, including the card number and password inputs, the show-password
 * image and the recharge button, and unbind nulls them. A missing id or a wrong view type throws
 * during construction.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

/**
 * It implements Unbinder directly, so unbind has no superclass call to make.
 */
public class RechargeCardFragment_ViewBinding implements Unbinder {
  private RechargeCardFragment target;

  public RechargeCardFragment_ViewBinding(RechargeCardFragment target, View source) {
    this.target = target;

    target.textView_cash_withdrawal = Utils.findRequiredViewAsType(source, R.id.textView_cash_withdrawal, "field 'textView_cash_withdrawal'", TextView.class);
    target.textView_non_present_amount = Utils.findRequiredViewAsType(source, R.id.textView_non_present_amount, "field 'textView_non_present_amount'", TextView.class);
    target.edittext_card_number = Utils.findRequiredViewAsType(source, R.id.edittext_card_number, "field 'edittext_card_number'", EditText.class);
    target.edittext_card_pwd = Utils.findRequiredViewAsType(source, R.id.edittext_card_pwd, "field 'edittext_card_pwd'", EditText.class);
    target.fragment_show_password = Utils.findRequiredViewAsType(source, R.id.fragment_show_password, "field 'fragment_show_password'", ImageView.class);
    // This field is bound to the layout id submit_button, not to an id that matches its own name,
    // so renaming that id breaks this lookup.
    target.fragment_button_recharge = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'fragment_button_recharge'", Button.class);
  }

  @Override
  public void unbind() {
    RechargeCardFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_cash_withdrawal = null;
    target.textView_non_present_amount = null;
    target.edittext_card_number = null;
    target.edittext_card_pwd = null;
    target.fragment_show_password = null;
    target.fragment_button_recharge = null;
  }
}

/*
 * Binds the card number and password inputs, a show-password image and a submit button from the
 * layout into the fragment on construction, and clears all four fields on unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BindDepositCardFragment_ViewBinding implements Unbinder {
  private BindDepositCardFragment target;

  public BindDepositCardFragment_ViewBinding(BindDepositCardFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in its message, so construction fails.
    target.edittext_card_number = Utils.findRequiredViewAsType(source, R.id.edittext_card_number, "field 'edittext_card_number'", EditText.class);
    target.edittext_card_pwd = Utils.findRequiredViewAsType(source, R.id.edittext_card_pwd, "field 'edittext_card_pwd'", EditText.class);
    target.fragment_show_password = Utils.findRequiredViewAsType(source, R.id.fragment_show_password, "field 'fragment_show_password'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.fragment_bind_depositCard_btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    BindDepositCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of nulling them
    // again.
    this.target = null;

    target.edittext_card_number = null;
    target.edittext_card_pwd = null;
    target.fragment_show_password = null;
    target.btnSubmit = null;
  }
}

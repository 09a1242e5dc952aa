/*
 * Binds seven views found in the given layout onto the target fragment's fields and sets them back
 * to null on unbind. It implements Unbinder directly with no parent binding, so the constructor
 * and unbind cover every field themselves, and the only state is the target reference held between
 * the two calls.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class DistribIncomeAddFragment_ViewBinding implements Unbinder {
  private DistribIncomeAddFragment target;

  public DistribIncomeAddFragment_ViewBinding(DistribIncomeAddFragment target, View source) {
    // If any of the seven ids is missing from source, or is bound to a view of another class, the
    // matching lookup throws an IllegalStateException and the remaining fields stay unset.
    this.target = target;

    target.mDepositMoney = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_add_deposit_money, "field 'mDepositMoney'", TextView.class);
    target.mDisReserveMoney = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_add_dis_reserve_money, "field 'mDisReserveMoney'", TextView.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_destrib_income_add_edittext, "field 'mEdittext'", CommonEditText.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mTipLayout'", LinearLayout.class);
    target.mWarningTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mWarningTip'", TextView.class);
    target.mTipTwo = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_income_add_tip_two, "field 'mTipTwo'", TextView.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
  }

  @Override
  public void unbind() {
    DistribIncomeAddFragment target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepositMoney = null;
    target.mDisReserveMoney = null;
    target.mEdittext = null;
    target.mTipLayout = null;
    target.mWarningTip = null;
    target.mTipTwo = null;
    target.mSubmitButton = null;
  }
}

/*
 * Binds the income fragment's seven views, five text fields and two layouts, from an inflated view
 * into the fragment's fields, and clears them again on unbind. The constructor does the binding at
 * once, and unbind may run only once per binding because it depends on the stored target.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class DistribIncomeFragment_ViewBinding implements Unbinder {
  private DistribIncomeFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class makes construction fail,
   * with the quoted field name in the error.
   */
  public DistribIncomeFragment_ViewBinding(DistribIncomeFragment target, View source) {
    this.target = target;

    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.distrib_income_total_amount, "field 'mTotalAmount'", TextView.class);
    target.mDepositMoney = Utils.findRequiredViewAsType(source, R.id.distrib_income_deposit_money, "field 'mDepositMoney'", TextView.class);
    target.mTotalDisMoney = Utils.findRequiredViewAsType(source, R.id.distrib_income_total_dis_money, "field 'mTotalDisMoney'", TextView.class);
    target.mTotalIncomeMoney = Utils.findRequiredViewAsType(source, R.id.distrib_income_total_income_money, "field 'mTotalIncomeMoney'", TextView.class);
    target.mDistribIncomeAdd = Utils.findRequiredViewAsType(source, R.id.distrib_income_add, "field 'mDistribIncomeAdd'", TextView.class);
    target.mDistribIncomeDetailLayout = Utils.findRequiredViewAsType(source, R.id.distrib_income_details_layout, "field 'mDistribIncomeDetailLayout'", LinearLayout.class);
    target.mDistribIncomeRecordLayout = Utils.findRequiredViewAsType(source, R.id.distrib_income_record_layout, "field 'mDistribIncomeRecordLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DistribIncomeFragment target = this.target;
    // A second unbind call finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first stops this binding from keeping the fragment alive after views
    // are released.
    this.target = null;

    target.mTotalAmount = null;
    target.mDepositMoney = null;
    target.mTotalDisMoney = null;
    target.mTotalIncomeMoney = null;
    target.mDistribIncomeAdd = null;
    target.mDistribIncomeDetailLayout = null;
    target.mDistribIncomeRecordLayout = null;
  }
}

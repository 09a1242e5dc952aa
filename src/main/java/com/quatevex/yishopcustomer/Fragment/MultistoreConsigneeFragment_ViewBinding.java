/*
 * Connects MultistoreConsigneeFragment's annotated fields to views found in its layout and routes
 * the confirm and delete clicks to onViewClicked. The constructor does all lookups at once, and
 * unbind reverses them. Each lookup is required, so a layout missing any of these ids fails while
 * binding rather than later.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class MultistoreConsigneeFragment_ViewBinding implements Unbinder {
  private MultistoreConsigneeFragment target;

  /**
   * Kept so that unbind can detach the click listeners from the same view objects it attached them
   * to.
   */
  private View shureView;
  private View deleteView;

  public MultistoreConsigneeFragment_ViewBinding(final MultistoreConsigneeFragment target,
      View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_consignee_etName, "field 'etName'", CommonEditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.fragment_consignee_etTel, "field 'etTel'", CommonEditText.class);
    View view = Utils.findRequiredView(source, R.id.fragment_consignee_tvShure, "field 'tvShure' and method 'onViewClicked'");
    target.tvShure = Utils.castView(view, R.id.fragment_consignee_tvShure, "field 'tvShure'", TextView.class);
    shureView = view;
    // A debouncing listener forwards only the first of several rapid taps. This keeps a double tap
    // from sending two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused for the delete button. Its previous value is already kept
    // in shureView.
    view = Utils.findRequiredView(source, R.id.fragment_consignee_tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.fragment_consignee_tvDelete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneTipLayout = Utils.findRequiredView(source, R.id.phoneTipLayout, "field 'phoneTipLayout'");
    target.nameTipLayout = Utils.findRequiredView(source, R.id.nameTipLayout, "field 'nameTipLayout'");
  }

  @Override
  public void unbind() {
    MultistoreConsigneeFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTel = null;
    target.tvShure = null;
    target.tvDelete = null;
    target.phoneTipLayout = null;
    target.nameTipLayout = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment held by the
    // views.
    shureView.setOnClickListener(null);
    shureView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

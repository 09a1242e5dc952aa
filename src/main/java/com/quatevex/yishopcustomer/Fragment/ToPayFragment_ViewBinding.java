package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ToPayFragment_ViewBinding implements Unbinder {
  private ToPayFragment target;

  public ToPayFragment_ViewBinding(ToPayFragment target, View source) {
    this.target = target;

    target.imgToPay = Utils.findRequiredViewAsType(source, R.id.img_to_pay, "field 'imgToPay'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'btnSubmit'", Button.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    // root_view is bound as a plain View, so only its presence is checked; the other three must
    // also match their declared classes.
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
  }

  @Override
  public void unbind() {
    ToPayFragment target = this.target;
    // A second unbind throws; clearing the fields releases the fragment's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToPay = null;
    target.btnSubmit = null;
    target.tvTotalFee = null;
    target.root_view = null;
  }
}

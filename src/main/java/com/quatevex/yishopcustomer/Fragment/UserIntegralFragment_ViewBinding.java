package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

/**
 * Butter Knife binding for UserIntegralFragment that implements Unbinder directly, with no parent
 * binding. The constructor fills ten fragment fields from views found by id in source, and unbind
 * clears the same ten fields. The stored target is nulled at the start of unbind, so a second call
 * throws IllegalStateException instead of clearing the fields again.
 */
public class UserIntegralFragment_ViewBinding implements Unbinder {
  private UserIntegralFragment target;

  public UserIntegralFragment_ViewBinding(UserIntegralFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or is not of the given class.
    target.textView_exchange = Utils.findRequiredViewAsType(source, R.id.textView_exchange, "field 'textView_exchange'", TextView.class);
    target.textView_back_list = Utils.findRequiredViewAsType(source, R.id.textView_back_list, "field 'textView_back_list'", TextView.class);
    target.textView_integration_details = Utils.findRequiredViewAsType(source, R.id.textView_integration_details, "field 'textView_integration_details'", TextView.class);
    target.textView_my_points = Utils.findRequiredViewAsType(source, R.id.textView_my_points, "field 'textView_my_points'", TextView.class);
    // Here and for btn_more_dark, img_back and img_search, findRequiredView hands over the view
    // without checking its class.
    target.order_status_linear_layout = Utils.findRequiredView(source, R.id.order_status_linear_layout, "field 'order_status_linear_layout'");
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
    target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_search = Utils.findRequiredView(source, R.id.img_search, "field 'img_search'");
  }

  @Override
  public void unbind() {
    UserIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_exchange = null;
    target.textView_back_list = null;
    target.textView_integration_details = null;
    target.textView_my_points = null;
    target.order_status_linear_layout = null;
    target.framelayout = null;
    target.btn_more_dark = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_search = null;
  }
}

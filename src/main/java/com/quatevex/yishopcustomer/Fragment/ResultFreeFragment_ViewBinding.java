/*
 * Looks up the views of a ResultFreeFragment layout and stores them in the fragment's fields, then
 * clears those fields again on unbind. The constructor does every lookup at once against the given
 * root view. Unbind drops both the fragment reference and each view field, and it can run only
 * once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ResultFreeFragment_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and nulled by unbind, so a null value marks bindings as already
   * cleared.
   */
  private ResultFreeFragment target;

  /**
   * Each lookup searches the view tree under source; a missing id makes the library fail with a
   * message carrying the quoted field description.
   */
  public ResultFreeFragment_ViewBinding(ResultFreeFragment target, View source) {
    this.target = target;

    // Three of the fields, here and for the order-info and free layouts, take a plain View with no
    // type check, while the others are cast to the given widget class.
    target.linearlayout_parent = Utils.findRequiredView(source, R.id.linearlayout_parent, "field 'linearlayout_parent'");
    target.textView_tip = Utils.findRequiredViewAsType(source, R.id.textView_tip, "field 'textView_tip'", TextView.class);
    target.fragment_result_top_imageView = Utils.findRequiredViewAsType(source, R.id.fragment_result_top_imageView, "field 'fragment_result_top_imageView'", ImageView.class);
    target.fragment_result_top_resultTextView = Utils.findRequiredViewAsType(source, R.id.fragment_result_top_resultTextView, "field 'fragment_result_top_resultTextView'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textView_time'", TextView.class);
    target.textView_order_id = Utils.findRequiredViewAsType(source, R.id.textView_order_id, "field 'textView_order_id'", TextView.class);
    target.linearlayout_order_info = Utils.findRequiredView(source, R.id.linearlayout_order_info, "field 'linearlayout_order_info'");
    target.imageView_order_sn = Utils.findRequiredViewAsType(source, R.id.imageView_order_sn, "field 'imageView_order_sn'", ImageView.class);
    target.textView_amount = Utils.findRequiredViewAsType(source, R.id.textView_amount, "field 'textView_amount'", TextView.class);
    target.fragment_result_confirm_orderListButton = Utils.findRequiredViewAsType(source, R.id.fragment_result_confirm_orderListButton, "field 'fragment_result_confirm_orderListButton'", Button.class);
    target.fragment_result_save_picture = Utils.findRequiredViewAsType(source, R.id.fragment_result_save_picture, "field 'fragment_result_save_picture'", Button.class);
    target.fragment_result_confirm_shareButton = Utils.findRequiredViewAsType(source, R.id.fragment_result_confirm_shareButton, "field 'fragment_result_confirm_shareButton'", Button.class);
    target.textView_reachbuy = Utils.findRequiredViewAsType(source, R.id.textView_reachbuy, "field 'textView_reachbuy'", TextView.class);
    target.relativeLayout_free = Utils.findRequiredView(source, R.id.relativeLayout_free, "field 'relativeLayout_free'");
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before clearing makes a second call see null and
    // throw instead of clearing twice.
    ResultFreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds the layout's views, so code touching these fields
    // later gets null.
    target.linearlayout_parent = null;
    target.textView_tip = null;
    target.fragment_result_top_imageView = null;
    target.fragment_result_top_resultTextView = null;
    target.textView_time = null;
    target.textView_order_id = null;
    target.linearlayout_order_info = null;
    target.imageView_order_sn = null;
    target.textView_amount = null;
    target.fragment_result_confirm_orderListButton = null;
    target.fragment_result_save_picture = null;
    target.fragment_result_confirm_shareButton = null;
    target.textView_reachbuy = null;
    target.relativeLayout_free = null;
  }
}

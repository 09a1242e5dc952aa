/*
 * Fills fields of an OrderListFragment with views looked up by resource id in an inflated layout,
 * and later clears them. The constructor first lets the parent binding set up its own fields, then
 * finds each view here and assigns it to the target. unbind reverses this: it detaches the target,
 * nulls every field assigned in the constructor, then hands off to the parent's unbind. Calls must
 * pair up: one construction, at most one unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; setting it to null is what marks the binding as cleared.
   */
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View view) {
    // The parent binding runs first, so the fields it owns are set before these lookups.
    super(target, view);
    this.target = target;

    // Each lookup throws if the id is not found under view or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mOrderListAllTextView = Utils.findRequiredViewAsType(view, R.id.fragment_order_list_all_textView, "field 'mOrderListAllTextView'", TextView.class);
    target.mOrderListAwaitPayTextView = Utils.findRequiredViewAsType(view, R.id.fragment_order_list_await_pay_textView, "field 'mOrderListAwaitPayTextView'", TextView.class);
    target.mOrderListAwaitShipTextView = Utils.findRequiredViewAsType(view, R.id.fragment_order_list_await_ship_textView, "field 'mOrderListAwaitShipTextView'", TextView.class);
    target.mOrderListAwaitVerificatTextView = Utils.findRequiredViewAsType(view, R.id.fragment_order_list_await_verificat_textView, "field 'mOrderListAwaitVerificatTextView'", TextView.class);
    target.mOrderListAwaitReceiveTextView = Utils.findRequiredViewAsType(view, R.id.fragment_order_list_await_receive_textView, "field 'mOrderListAwaitReceiveTextView'", TextView.class);
    target.mOrderListAwaitReviewTextView = Utils.findRequiredViewAsType(view, R.id.fragment_order_list_await_review_textView, "field 'mOrderListAwaitReviewTextView'", TextView.class);
    target.mOrderListAwaitReviewLayout = Utils.findRequiredViewAsType(view, R.id.fragment_order_list_await_receive_layout, "field 'mOrderListAwaitReviewLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.order_status_linear_layout, "field 'tabLayout'", LinearLayout.class);
    // findRequiredView only checks that the view exists and returns it as a plain View with no
    // cast.
    target.linearlayout_free_order = Utils.findRequiredView(view, R.id.linearlayout_free_order, "field 'linearlayout_free_order'");
    target.mOperateLayout = Utils.findRequiredView(view, R.id.fragment_order_list_operate_layout, "field 'mOperateLayout'");
    target.mSelectAllButton = Utils.findRequiredViewAsType(view, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.mBatchDelete = Utils.findRequiredViewAsType(view, R.id.tv_batch_delete, "field 'mBatchDelete'", TextView.class);
    target.mMergePay = Utils.findRequiredViewAsType(view, R.id.tv_merge_pay, "field 'mMergePay'", TextView.class);
    target.img_back = Utils.findRequiredView(view, R.id.img_back, "field 'img_back'");
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_search = Utils.findRequiredView(view, R.id.img_search, "field 'img_search'");
    target.btn_more_dark = Utils.findRequiredView(view, R.id.btn_more_dark, "field 'btn_more_dark'");
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind finds target already null and fails at once instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references stops the fragment from keeping the old view hierarchy alive
    // after its views are destroyed.
    target.mOrderListAllTextView = null;
    target.mOrderListAwaitPayTextView = null;
    target.mOrderListAwaitShipTextView = null;
    target.mOrderListAwaitVerificatTextView = null;
    target.mOrderListAwaitReceiveTextView = null;
    target.mOrderListAwaitReviewTextView = null;
    target.mOrderListAwaitReviewLayout = null;
    target.tabLayout = null;
    target.linearlayout_free_order = null;
    target.mOperateLayout = null;
    target.mSelectAllButton = null;
    target.mBatchDelete = null;
    target.mMergePay = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_search = null;
    target.btn_more_dark = null;

    // The parent's unbind runs last, after this class's fields are released.
    super.unbind();
  }
}

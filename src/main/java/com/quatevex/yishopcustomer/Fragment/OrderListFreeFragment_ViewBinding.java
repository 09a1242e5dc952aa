/*
 * Binds the order list fragment's views from its inflated layout into the fragment's fields, and
 * releases them on unbind. The parent binding's constructor runs first, so inherited fields are
 * set before the ones here. On unbind this class clears its own fields and then calls the parent's
 * unbind, which reverses the binding order. A second unbind on the same instance throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderListFreeFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Held so that unbind can reach the fragment's fields; set to null once the bindings are
   * cleared, which is how a repeat unbind is detected.
   */
  private OrderListFreeFragment target;

  public OrderListFreeFragment_ViewBinding(OrderListFreeFragment target, View source) {
    // Must run first so the parent class binds its views before this subclass binds its own.
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class; the
    // quoted field name identifies the field in that failure.
    target.mOrderListAllTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_all_textView, "field 'mOrderListAllTextView'", TextView.class);
    target.mOrderListAwaitPayTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_pay_textView, "field 'mOrderListAwaitPayTextView'", TextView.class);
    target.mOrderListAwaitShipTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_ship_textView, "field 'mOrderListAwaitShipTextView'", TextView.class);
    target.mOrderListAwaitReviewTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_review_textView, "field 'mOrderListAwaitReviewTextView'", TextView.class);
    target.mOrderListSearchInput = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_input, "field 'mOrderListSearchInput'", EditText.class);
    target.mOrderListSearchButton = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_imageView, "field 'mOrderListSearchButton'", ImageView.class);
    // These fields take a plain View, so there is no type check here, only a check that the view
    // exists.
    target.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
    target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_search = Utils.findRequiredView(source, R.id.img_search, "field 'img_search'");

    target.mOperateLayout = Utils.findRequiredView(source, R.id.fragment_order_list_operate_layout, "field 'mOperateLayout'");
    target.mSelectAllButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.mBatchDelete = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete, "field 'mBatchDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListFreeFragment target = this.target;
    // Guards against a double unbind, which would otherwise null an already released fragment's
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mOrderListAllTextView = null;
    target.mOrderListAwaitPayTextView = null;
    target.mOrderListAwaitShipTextView = null;
    target.mOrderListAwaitReviewTextView = null;
    target.mOrderListSearchInput = null;
    target.mOrderListSearchButton = null;
    target.btn_more_dark = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_search = null;

    target.mOperateLayout = null;
    target.mSelectAllButton = null;
    target.mBatchDelete = null;

    // Runs last so the parent releases its views only after this subclass has cleared its own.
    super.unbind();
  }
}

/*
 * Binds the order search screen's views into OrderSearchFragment's fields and clears them again.
 * The constructor lets CommonSimpleListFragment_ViewBinding bind the inherited list views first,
 * then looks up nine views by id in source; each lookup fails with an error naming the field if
 * the id is absent, and some are cast to EditText, TextView or ImageView. unbind() nulls this
 * class's fields before handing off to the parent, and it can run only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderSearchFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Held only until unbind(), which sets it to null so that a second unbind() is detected.
   */
  private OrderSearchFragment target;

  public OrderSearchFragment_ViewBinding(OrderSearchFragment target, View source) {
    super(target, source);
    this.target = target;

    target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.mOrderListSearchInput = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_input, "field 'mOrderListSearchInput'", EditText.class);
    target.mOrderListSearchButton = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mOrderListSearchButton'", TextView.class);
    target.activity_root_tabWrapperLinearLayout = Utils.findRequiredView(source, R.id.activity_root_tabWrapperLinearLayout, "field 'activity_root_tabWrapperLinearLayout'");
    target.mOperateLayout = Utils.findRequiredView(source, R.id.fragment_order_list_operate_layout, "field 'mOperateLayout'");
    target.mSelectAllButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.mBatchDelete = Utils.findRequiredViewAsType(source, R.id.tv_batch_delete, "field 'mBatchDelete'", TextView.class);
    target.mMergePay = Utils.findRequiredViewAsType(source, R.id.tv_merge_pay, "field 'mMergePay'", TextView.class);
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
  }

  @Override
  public void unbind() {
    OrderSearchFragment target = this.target;
    // A null target means unbind() already ran, and repeating it is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mOrderListSearchInput = null;
    target.mOrderListSearchButton = null;
    target.activity_root_tabWrapperLinearLayout = null;
    target.mOperateLayout = null;
    target.mSelectAllButton = null;
    target.mBatchDelete = null;
    target.mMergePay = null;
    target.root_view = null;

    super.unbind();
  }
}

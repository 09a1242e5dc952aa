/*
 * Looks up the search fragment's six view fields by id in the inflated layout after the parent
 * binding has bound its own. unbind clears them and the stored target, then hands off to the
 * parent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderFreeSearchFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private OrderFreeSearchFragment target;

  public OrderFreeSearchFragment_ViewBinding(OrderFreeSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so the layout must contain every one of these six ids or binding
    // fails.
    target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.mOrderListSearchInput = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_input, "field 'mOrderListSearchInput'", EditText.class);
    target.mOrderListSearchButton = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mOrderListSearchButton'", TextView.class);
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.activity_root_tabWrapperLinearLayout = Utils.findRequiredView(source, R.id.activity_root_tabWrapperLinearLayout, "field 'activity_root_tabWrapperLinearLayout'");
    target.fragment_order_list_operate_layout = Utils.findRequiredView(source, R.id.fragment_order_list_operate_layout, "field 'fragment_order_list_operate_layout'");
  }

  @Override
  public void unbind() {
    OrderFreeSearchFragment target = this.target;
    // The first unbind nulls the stored target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mOrderListSearchInput = null;
    target.mOrderListSearchButton = null;
    target.root_view = null;
    target.activity_root_tabWrapperLinearLayout = null;
    target.fragment_order_list_operate_layout = null;

    // This class's fields are cleared first; the parent then clears the fields it bound.
    super.unbind();
  }
}

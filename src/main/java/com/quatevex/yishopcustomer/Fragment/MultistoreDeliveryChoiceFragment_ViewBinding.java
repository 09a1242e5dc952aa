/*
 * Binds the search, city and keyword-input views of MultistoreDeliveryChoiceFragment on top of the
 * bindings made by CommonSimpleListFragment_ViewBinding. The superclass constructor runs first, so
 * the list views are in place before these fields. Every lookup here is required, so a missing id
 * fails at bind time.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MultistoreDeliveryChoiceFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private MultistoreDeliveryChoiceFragment target;

  public MultistoreDeliveryChoiceFragment_ViewBinding(MultistoreDeliveryChoiceFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.fragmentDeliveryChoiceCityTextView = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_choice_cityTextView, "field 'fragmentDeliveryChoiceCityTextView'", TextView.class);
    target.fragmentDeliveryChoiceCitLayout = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_choice_citLayout, "field 'fragmentDeliveryChoiceCitLayout'", LinearLayout.class);
    target.fragmentDeliverySearchText = Utils.findRequiredViewAsType(source, R.id.fragment_delivery_searchText, "field 'fragmentDeliverySearchText'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.activity_store_choice_commonET, "field 'searchET'", EditText.class);
  }

  @Override
  public void unbind() {
    MultistoreDeliveryChoiceFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentDeliveryChoiceCityTextView = null;
    target.fragmentDeliveryChoiceCitLayout = null;
    target.fragmentDeliverySearchText = null;
    target.searchET = null;

    // This class's fields are nulled first, and then the superclass releases the list views it
    // bound.
    super.unbind();
  }
}

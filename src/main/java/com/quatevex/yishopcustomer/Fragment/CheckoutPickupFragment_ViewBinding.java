/*
 * Binds the pickup fragment's views by id after the superclass binds its own, and clears them
 * again on unbind. Each lookup uses a required-view call with a field description, and unbind
 * nulls the fields before the superclass unbinds.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class CheckoutPickupFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private CheckoutPickupFragment target;

  public CheckoutPickupFragment_ViewBinding(CheckoutPickupFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", CommonEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.distanceView = Utils.findRequiredView(source, R.id.view_distance_bg, "field 'distanceView'");
    target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
    target.groupDistance = Utils.findRequiredViewAsType(source, R.id.group_distance, "field 'groupDistance'", Group.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.pickup_map_container, "field 'mapContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutPickupFragment target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tvCity = null;
    target.etInput = null;
    target.tvSearch = null;
    target.distanceView = null;
    target.tvDistanceNum = null;
    target.groupDistance = null;
    target.mapContainer = null;

    super.unbind();
  }
}

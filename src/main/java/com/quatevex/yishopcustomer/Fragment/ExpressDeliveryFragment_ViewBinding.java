/*
 * The constructor finds the map view and close button in the given layout and stores them on the
 * fragment; unbind clears them and releases the fragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zhongcizx.www.R;

public class ExpressDeliveryFragment_ViewBinding implements Unbinder {
  private ExpressDeliveryFragment target;

  public ExpressDeliveryFragment_ViewBinding(ExpressDeliveryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_express_delivery_mapView, "field 'mMapView'", MapView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.message_close_button, "field 'mCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpressDeliveryFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mCloseButton = null;
  }
}

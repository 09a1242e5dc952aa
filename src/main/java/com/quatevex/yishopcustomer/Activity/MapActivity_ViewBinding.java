/*
 * Binds MapActivity's map view, button and two shop text views from the layout, after the base
 * class binding, and clears them again in unbind.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.zhongcizx.www.R;

public class MapActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so each id must exist
    // in the layout.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_map_mapView, "field 'mMapView'", TextureMapView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.map_button, "field 'mButton'", TextView.class);
    target.mShopNameTextView = Utils.findRequiredViewAsType(source, R.id.map_shop_name_textview, "field 'mShopNameTextView'", TextView.class);
    target.mShopSimplyTextView = Utils.findRequiredViewAsType(source, R.id.map_shop_simply_textview, "field 'mShopSimplyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mButton = null;
    target.mShopNameTextView = null;
    target.mShopSimplyTextView = null;

    // The subclass fields are cleared first, then the base class clears its own.
    super.unbind();
  }
}

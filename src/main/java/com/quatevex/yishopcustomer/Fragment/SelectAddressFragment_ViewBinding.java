/*
 * Wires views from an inflated layout into fields of a SelectAddressFragment and later releases
 * them. The constructor looks up each view by id in the given source view and assigns it to the
 * matching fragment field. unbind clears those fields and the stored target, so it may run only
 * once after construction.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class SelectAddressFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private SelectAddressFragment target;

  public SelectAddressFragment_ViewBinding(SelectAddressFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_mapView, "field 'mMapView'", MapView.class);
    target.mPoiResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiResult, "field 'mPoiResultRecyclerView'", RecyclerView.class);
    target.mPoiNearResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiNearResult, "field 'mPoiNearResultRecyclerView'", RecyclerView.class);
    target.mSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_input, "field 'mSearchEdittext'", CommonEditText.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.btn_back_dark, "field 'mBackButton'", ImageView.class);
    target.mPoiLayout = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiLayout, "field 'mPoiLayout'", LinearLayout.class);
    // This id comes from ButterKnife's own R class rather than the app's R.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.snippet = Utils.findRequiredViewAsType(source, R.id.snippet, "field 'snippet'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.mMapView = null;
    target.mPoiResultRecyclerView = null;
    target.mPoiNearResultRecyclerView = null;
    target.mSearchEdittext = null;
    target.mBackButton = null;
    target.mPoiLayout = null;
    target.title = null;
    target.snippet = null;
    target.confirm = null;
  }
}

/*
 * Looks up RegionFragment's close view, close icon, region list, selected list and title wrapper
 * in the given root view and assigns them to its fields. unbind sets all of those fields back to
 * null.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class RegionFragment_ViewBinding implements Unbinder {
  private RegionFragment target;

  public RegionFragment_ViewBinding(RegionFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout; the typed lookups also
    // check the view's class.
    target.closeView = Utils.findRequiredView(source, R.id.closeView, "field 'closeView'");
    target.mCloseImageView = Utils.findRequiredViewAsType(source, R.id.fragment_region_closeImageView, "field 'mCloseImageView'", ImageView.class);
    target.mRegionRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_region_regionRecyclerView, "field 'mRegionRecyclerView'", RecyclerView.class);
    target.mSelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_region_selectedRecyclerView, "field 'mSelectedRecyclerView'", RecyclerView.class);
    target.mTitleWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_region_titleWrapper, "field 'mTitleWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegionFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.mCloseImageView = null;
    target.mRegionRecyclerView = null;
    target.mSelectedRecyclerView = null;
    target.mTitleWrapper = null;
  }
}

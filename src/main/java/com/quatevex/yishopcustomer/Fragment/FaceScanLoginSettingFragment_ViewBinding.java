/*
 * Fills the three view fields of FaceScanLoginSettingFragment from an inflated layout, and unbind
 * clears them so the fragment stops holding those views.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FaceScanLoginSettingFragment_ViewBinding implements Unbinder {
  private FaceScanLoginSettingFragment target;

  public FaceScanLoginSettingFragment_ViewBinding(FaceScanLoginSettingFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, so the layout must have all three
    // views.
    target.fragment_face_scan_switchImageView = Utils.findRequiredViewAsType(source, R.id.fragment_face_scan_switchImageView, "field 'fragment_face_scan_switchImageView'", ImageView.class);
    target.fragment_face_scan_desc = Utils.findRequiredViewAsType(source, R.id.fragment_face_scan_desc, "field 'fragment_face_scan_desc'", TextView.class);
    target.fragment_face_scan_tip = Utils.findRequiredViewAsType(source, R.id.fragment_face_scan_tip, "field 'fragment_face_scan_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceScanLoginSettingFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_face_scan_switchImageView = null;
    target.fragment_face_scan_desc = null;
    target.fragment_face_scan_tip = null;
  }
}

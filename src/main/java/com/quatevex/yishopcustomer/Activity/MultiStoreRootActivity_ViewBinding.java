/*
 * Binds MultiStoreRootActivity's tab bar, content view and full-screen container from the given
 * root view after the base binding has run. unbind clears those three fields and then the base
 * bindings. A second unbind throws IllegalStateException because the activity reference is already
 * null.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MultiStoreRootActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private MultiStoreRootActivity activity;

  public MultiStoreRootActivity_ViewBinding(MultiStoreRootActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // Each lookup fails at once if the view is missing from the layout or is not of the stated
    // type.
    activity.activity_root_tabWrapperLinearLayout = Utils.findRequiredViewAsType(view, R.id.activity_root_tabWrapperLinearLayout, "field 'activity_root_tabWrapperLinearLayout'", LinearLayout.class);
    activity.mContentView = Utils.findRequiredViewAsType(view, R.id.activity_root_contentView, "field 'mContentView'", ViewGroup.class);
    activity.fullScreenView = Utils.findRequiredViewAsType(view, R.id.video_full_screen, "field 'fullScreenView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MultiStoreRootActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.activity_root_tabWrapperLinearLayout = null;
    activity.mContentView = null;
    activity.fullScreenView = null;

    super.unbind();
  }
}

/*
 * Wires VideoFullActivity's four view fields and its back button to the inflated layout. The
 * constructor looks up each required view by id and attaches a debounced click listener that calls
 * back(). unbind reverses this and can run only once.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.zhongcizx.www.R;

public class VideoFullActivity_ViewBinding implements Unbinder {
  private VideoFullActivity target;

  private View backButton;

  public VideoFullActivity_ViewBinding(final VideoFullActivity target, View source) {
    this.target = target;

    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", JzvdStd.class);
    target.activityDetailPlayer = Utils.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
    target.toolbar_common_titleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_common_titleTextView, "field 'toolbar_common_titleTextView'", TextView.class);
    target.layoutToolBar = Utils.findRequiredViewAsType(source, R.id.layoutToolBar, "field 'layoutToolBar'", RelativeLayout.class);

    // The back button is kept so unbind can detach its listener.
    backButton = Utils.findRequiredView(source, R.id.imageView_back, "method 'back'");
    // DebouncingOnClickListener drops rapid repeat taps, so back() is not called twice for one
    // double tap.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoFullActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
    target.activityDetailPlayer = null;
    target.toolbar_common_titleTextView = null;
    target.layoutToolBar = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}

/*
 * Binds the back button, the more-menu button and the pager into VideoDetailFragment and routes
 * both button clicks to onViewClicked. unbind reverses this.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  private View ivBackView;

  private View ivMoreMenuView;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no such id, so a missing view shows up when the
    // binding is created. DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_menu, "field 'ivMoreMenu' and method 'onViewClicked'");
    target.ivMoreMenu = Utils.castView(view, R.id.iv_more_menu, "field 'ivMoreMenu'", ImageView.class);
    ivMoreMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    VideoDetailFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMoreMenu = null;
    target.viewpager2 = null;

    // Removing the listeners stops the views from holding callbacks into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreMenuView.setOnClickListener(null);
    ivMoreMenuView = null;
  }
}

/*
 * Extends the parent list binding: the parent binds its own views first, then this class binds the
 * cover image and wires the back and next-step buttons to onViewClicked. unbind clears this
 * class's fields and listeners before handing off to the parent.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;
import com.zhongcizx.www.R;

public class VideoFrameFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private VideoFrameFragment target;

  private View backView;

  private View nextStepView;

  @UiThread
  public VideoFrameFragment_ViewBinding(VideoFrameFragment target, View source) {
    // Calls super first so the views the parent declares are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // The cover image is only bound, with no click handler attached.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFrameFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivBack = null;
    target.tvNextStep = null;

    // Removing the listeners stops the buttons from calling back into the fragment after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    // The parent's unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}

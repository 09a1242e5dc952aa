/*
 * Binds the camera screen's view fields on a CameraFragment to views found by id in a given root
 * view. It also routes clicks on five of those views to the fragment's single onViewClicked
 * method. The constructor does all the lookups and keeps a handle on each clickable view. unbind
 * later uses those handles to detach the listeners and clears every field it set. unbind may run
 * only once per binding, because a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;
import com.quatevex.yishopcustomer.View.ShortVideo.VideoButton;
import com.zhongcizx.www.R;

public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment also serves as the "already unbound" flag: unbind sets it to null and
   * refuses to run when it is null.
   */
  private CameraFragment target;

  /**
   * The five clickable views are kept here only so unbind can remove their click listeners; the
   * other bound views need no such handle.
   */
  private View takeButtonView;
  private View closeView;
  private View deleteView;
  private View nextStepView;
  private View changeFacingView;

  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception that names the quoted field if the id is absent
    // from source, so the layout must contain every id used in this constructor.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    // The view is found once, cast into the typed field, and reused for the listener; the
    // description string names both uses so a failure message points at either.
    View view = Utils.findRequiredView(source, R.id.btn_action, "field 'takeButton' and method 'onViewClicked'");
    target.takeButton = Utils.castView(view, R.id.btn_action, "field 'takeButton'", VideoButton.class);
    takeButtonView = view;
    // The debouncing listener swallows rapid repeat taps; all five listeners forward to the same
    // onViewClicked, which has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRecordingTip = Utils.findRequiredViewAsType(source, R.id.iv_recording_tip, "field 'ivRecordingTip'", ImageView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.layoutRecordTip = Utils.findRequiredViewAsType(source, R.id.layoutRecordTip, "field 'layoutRecordTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDelete, "field 'layoutDelete' and method 'onViewClicked'");
    target.layoutDelete = Utils.castView(view, R.id.layoutDelete, "field 'layoutDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeResult = Utils.findRequiredViewAsType(source, R.id.tv_time_result, "field 'tvTimeResult'", TextView.class);
    target.ivCoverResult = Utils.findRequiredViewAsType(source, R.id.iv_cover_result, "field 'ivCoverResult'", RoundedImageView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layoutResult, "field 'layoutResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_facing, "field 'ivChangeFacing' and method 'onViewClicked'");
    target.ivChangeFacing = Utils.castView(view, R.id.iv_change_facing, "field 'ivChangeFacing'", ImageView.class);
    changeFacingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    // A second unbind fails fast instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so any later access shows
    // up as a NullPointerException rather than touching a stale view.
    target.cameraView = null;
    target.takeButton = null;
    target.ivRecordingTip = null;
    target.tvRecordTime = null;
    target.layoutRecordTip = null;
    target.ivClose = null;
    target.layoutDelete = null;
    target.tvTimeResult = null;
    target.ivCoverResult = null;
    target.layoutResult = null;
    target.tvNextStep = null;
    target.ivChangeFacing = null;

    // Each listener captures target, so the listeners are removed before the handles are dropped.
    takeButtonView.setOnClickListener(null);
    takeButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    changeFacingView.setOnClickListener(null);
    changeFacingView = null;
  }
}

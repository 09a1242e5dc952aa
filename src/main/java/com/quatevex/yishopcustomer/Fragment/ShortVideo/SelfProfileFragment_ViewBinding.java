/*
 * Binds SelfProfileFragment's text views and edit box to views found by id, and sends clicks on
 * the back and done views to the fragment's onViewClicked, which switches on the view id. Missing
 * or mistyped ids throw at bind time. unbind nulls the fragment's fields, then detaches both
 * listeners through the two private View fields.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class SelfProfileFragment_ViewBinding implements Unbinder {
  private SelfProfileFragment target;

  /**
   * This field and tvActionDoneView hold the clickable views, so their listeners can be removed
   * after the fragment's fields are nulled.
   */
  private View ivBackView;

  private View tvActionDoneView;

  public SelfProfileFragment_ViewBinding(final SelfProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CommonEditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives before an earlier one has finished being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_done, "field 'tvActionDone' and method 'onViewClicked'");
    target.tvActionDone = Utils.castView(view, R.id.tv_action_done, "field 'tvActionDone'", TextView.class);
    tvActionDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelfProfileFragment target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.etContent = null;
    target.tvContentNum = null;
    target.ivBack = null;
    target.tvActionDone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvActionDoneView.setOnClickListener(null);
    tvActionDoneView = null;
  }
}

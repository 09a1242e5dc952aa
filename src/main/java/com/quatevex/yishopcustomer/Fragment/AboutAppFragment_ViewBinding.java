/*
 * Binds AboutAppFragment's fields to views in the inflated layout, in the style of Butterknife's
 * generated bindings. The four clickable views each route clicks to onViewClicked through a
 * DebouncingOnClickListener, and the fragment then switches on the view id. References to those
 * four views are kept here so unbind can detach their listeners and null every bound field.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AboutAppFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then throws.
   */
  private AboutAppFragment target;

  private View viewUpdateView;
  private View viewShareView;
  private View privacyView;
  private View agreementView;

  public AboutAppFragment_ViewBinding(final AboutAppFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the view is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.aboutTvTopTip = Utils.findRequiredViewAsType(source, R.id.about_tv_top_tip, "field 'aboutTvTopTip'", TextView.class);
    target.aboutIvCode = Utils.findRequiredViewAsType(source, R.id.about_iv_code, "field 'aboutIvCode'", ImageView.class);
    target.aboutTvVersion = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'aboutTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_view_update, "field 'aboutViewUpdate' and method 'onViewClicked'");
    target.aboutViewUpdate = view;
    viewUpdateView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before the shared onViewClicked
    // handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_view_share, "field 'aboutViewShare' and method 'onViewClicked'");
    target.aboutViewShare = view;
    viewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutTvCopyright = Utils.findRequiredViewAsType(source, R.id.about_tv_copyright, "field 'aboutTvCopyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'mPrivacy' and method 'onViewClicked'");
    target.mPrivacy = view;
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'mUserAgreement' and method 'onViewClicked'");
    target.mUserAgreement = view;
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppFragment target = this.target;
    // Guards against unbinding twice, since every field is already cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutTvTopTip = null;
    target.aboutIvCode = null;
    target.aboutTvVersion = null;
    target.aboutViewUpdate = null;
    target.aboutViewShare = null;
    target.aboutTvCopyright = null;
    target.mPrivacy = null;
    target.mUserAgreement = null;

    // Detaching listeners stops the views from holding a path back to the fragment once it is
    // unbound.
    viewUpdateView.setOnClickListener(null);
    viewUpdateView = null;
    viewShareView.setOnClickListener(null);
    viewShareView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}

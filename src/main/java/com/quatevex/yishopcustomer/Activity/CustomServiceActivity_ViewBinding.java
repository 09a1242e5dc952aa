/*
 * Binds the customer service screen's views into its activity's fields after the base class binds
 * its own, and clears them again on unbind.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CustomServiceWebView;
import com.zhongcizx.www.R;

public class CustomServiceActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private CustomServiceActivity target;

  public CustomServiceActivity_ViewBinding(CustomServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so a layout
    // change that drops one of these ids breaks screen creation.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view_yscBaseWebView, "field 'mWebView'", CustomServiceWebView.class);
    target.emptyViewTitleTextView = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'emptyViewTitleTextView'", TextView.class);
    target.emptyViewSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.empty_view_subtitleTextView, "field 'emptyViewSubtitleTextView'", TextView.class);
    target.emptyViewButton = Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'emptyViewButton'", Button.class);
    target.offlineView = Utils.findRequiredView(source, R.id.activity_common_offline_view, "field 'offlineView'");
  }

  @Override
  public void unbind() {
    CustomServiceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.emptyViewTitleTextView = null;
    target.emptyViewSubtitleTextView = null;
    target.emptyViewButton = null;
    target.offlineView = null;

    super.unbind();
  }
}

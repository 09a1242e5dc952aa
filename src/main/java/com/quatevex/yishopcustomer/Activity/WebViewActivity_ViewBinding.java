/*
 * Attaches WebViewActivity's close button, back button and web view to its fields after the base
 * activity binding runs, and detaches them on unbind. Each view is looked up by id and cast to its
 * expected type, and the lookup throws if the view is absent or of another type.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.YSCBaseWebView;
import com.zhongcizx.www.R;

public class WebViewActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCloseImageButton = Utils.findRequiredViewAsType(source, R.id.activity_web_view_toolbar_closeImageButton, "field 'mCloseImageButton'", ImageView.class);
    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.activity_web_view_toolbar_backImageButton, "field 'mBackImageButton'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view_yscBaseWebView, "field 'mWebView'", YSCBaseWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseImageButton = null;
    target.mBackImageButton = null;
    target.mWebView = null;

    super.unbind();
  }
}

/*
 * Connects GoodsIndexImageDetailFragment's four view fields to their layout views by id, and
 * clears them again. The constructor fills the fields from the source view. unbind nulls them, and
 * it may be called only once per instance.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.GoodsWebView;
import com.zhongcizx.www.R;

public class GoodsIndexImageDetailFragment_ViewBinding implements Unbinder {
  private GoodsIndexImageDetailFragment target;

  /**
   * Each lookup fails with an exception if the id is absent from source, or if the view has the
   * wrong type.
   */
  public GoodsIndexImageDetailFragment_ViewBinding(GoodsIndexImageDetailFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_desc_webView, "field 'mWebView'", GoodsWebView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyView'");
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
    target.layout_technical_support = Utils.findRequiredView(source, R.id.layout_technical_support, "field 'layout_technical_support'");
  }

  @Override
  public void unbind() {
    GoodsIndexImageDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mEmptyView = null;
    target.mEmptyTitle = null;
    target.layout_technical_support = null;
  }
}

/*
 * Binds the goods description fragment's web view, list view, empty-state layout, its title and
 * the technical-support layout from one source view. unbind nulls every field it set, and a repeat
 * call throws because target is already null.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsImageDetailFragment_ViewBinding implements Unbinder {
  private GoodsImageDetailFragment target;

  public GoodsImageDetailFragment_ViewBinding(GoodsImageDetailFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_desc_webView, "field 'mWebView'", WebView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_desc_listView, "field 'mListView'", ListView.class);
    // Taken as a plain View with no type check, unlike the typed lookups around it.
    target.mEmptyView = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyView'");
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
    target.layout_technical_support = Utils.findRequiredView(source, R.id.layout_technical_support, "field 'layout_technical_support'");
  }

  @Override
  public void unbind() {
    GoodsImageDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a second call fails at the null check above instead of clearing
    // again.
    this.target = null;

    target.mWebView = null;
    target.mListView = null;
    target.mEmptyView = null;
    target.mEmptyTitle = null;
    target.layout_technical_support = null;
  }
}

/*
 * Fills the attribute fragment's list, empty-state layout and empty title from its root view, and
 * nulls the same three fields on unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.GoodsListView;
import com.zhongcizx.www.R;

public class GoodsIndexAttrDetailFragment_ViewBinding implements Unbinder {
  private GoodsIndexAttrDetailFragment target;

  public GoodsIndexAttrDetailFragment_ViewBinding(GoodsIndexAttrDetailFragment target, View source) {
    this.target = target;

    // The view under this id must be a GoodsListView; the typed lookup fails if it is another
    // class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_attr_listView, "field 'mListView'", GoodsListView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyLayout'");
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsIndexAttrDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Once target is null, any later unbind throws, so each binding is released a single time.
    this.target = null;

    target.mListView = null;
    target.mEmptyLayout = null;
    target.mEmptyTitle = null;
  }
}

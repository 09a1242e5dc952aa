/*
 * Binds the attribute list, the empty-state layout and its title text from the layout to the
 * fragment's fields, and unbind clears them. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsAttrDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as used up.
   */
  private GoodsAttrDetailFragment fragment;

  public GoodsAttrDetailFragment_ViewBinding(GoodsAttrDetailFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_attr_listView, "field 'mListView'", ListView.class);
    fragment.mEmptyLayout = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyLayout'");
    fragment.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsAttrDetailFragment target = this.fragment;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mListView = null;
    target.mEmptyLayout = null;
    target.mEmptyTitle = null;
  }
}

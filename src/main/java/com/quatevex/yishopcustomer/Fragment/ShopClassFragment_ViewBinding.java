/*
 * Wires the views of a ShopClassFragment layout into that fragment's fields, then releases them
 * again. The constructor looks up each view by id in the given source hierarchy and assigns it.
 * unbind() clears every field and may run only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;
import com.zhongcizx.www.R;

public class ShopClassFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null afterwards marks the bindings as cleared.
   */
  private ShopClassFragment target;

  /**
   * Butter Knife fails here if any of the seven ids is absent from source or has the wrong view
   * type, naming the quoted field in the error.
   */
  public ShopClassFragment_ViewBinding(ShopClassFragment target, View source) {
    this.target = target;

    target.mBackImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_class_backImageButton, "field 'mBackImageButton'", ImageButton.class);
    target.mCommonEditText = Utils.findRequiredViewAsType(source, R.id.activity_shop_class_commonEditText, "field 'mCommonEditText'", CommonEditText.class);
    target.mMoreImageButton = Utils.findRequiredViewAsType(source, R.id.activity_shop_class_moreImageButton, "field 'mMoreImageButton'", ImageButton.class);
    target.mLevelOneRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_category_level_one_listView, "field 'mLevelOneRecyclerView'", CommonRecyclerView.class);
    target.mLevelTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_category_level_two_recycler_view, "field 'mLevelTwoRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check applies.
    target.mEmptyView = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyView'");
    target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopClassFragment target = this.target;
    // A second unbind() call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the fragment instance lives on.
    target.mBackImageButton = null;
    target.mCommonEditText = null;
    target.mMoreImageButton = null;
    target.mLevelOneRecyclerView = null;
    target.mLevelTwoRecyclerView = null;
    target.mEmptyView = null;
    target.mEmptyTitle = null;
  }
}

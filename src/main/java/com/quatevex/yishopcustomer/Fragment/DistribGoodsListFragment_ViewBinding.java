/*
 * Looks up each view this goods-list screen uses in the given layout, stores it into the target
 * fragment's fields, and later clears them. The parent binding gets the same target and source
 * first, so the fields this class adds are bound after the inherited ones. Unbind reverses that
 * order: it clears its own fields before calling the parent's unbind. The target reference is the
 * only state, set by the constructor and nulled by the first unbind, so each of the two runs once,
 * in that order.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class DistribGoodsListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Held only between construction and unbind; null afterward marks the binding as released.
   */
  private DistribGoodsListFragment target;

  /**
   * source must be the root view that contains every id below. findRequiredViewAsType throws an
   * IllegalStateException naming the field when an id is absent or the view is not of the
   * requested class, so a layout change that drops or retypes one of these views fails here at
   * bind time.
   */
  public DistribGoodsListFragment_ViewBinding(DistribGoodsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_search_search_eidttext, "field 'mKeywordEditText'", CommonEditText.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.activity_search_srearch_button, "field 'mSearchTextView'", TextView.class);
    // mTopWrapper and mShadowView are bound as plain View, so any view type under these ids is
    // accepted.
    target.mTopWrapper = Utils.findRequiredView(source, R.id.fragment_goods_list_topWrapperRelativeLayout, "field 'mTopWrapper'");
    target.mCompositeWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeWrapperRelativeLayout, "field 'mCompositeWrapperRelativeLayout'", LinearLayout.class);
    target.mCompositeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeTextView, "field 'mCompositeTextView'", TextView.class);
    target.mCompositeSortImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_composite_sortImageView, "field 'mCompositeSortImageView'", ImageView.class);
    target.mSalesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesRelativeLayout, "field 'mSalesRelativeLayout'", LinearLayout.class);
    target.mSalesTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesTextView, "field 'mSalesTextView'", TextView.class);
    target.mSortWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortWrapperRelativeLayout, "field 'mSortWrapperRelativeLayout'", LinearLayout.class);
    target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortTextView, "field 'mSortTextView'", TextView.class);
    target.ivSortPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_sort_price_top, "field 'ivSortPriceTop'", ImageView.class);
    target.ivSortPriceBottom = Utils.findRequiredViewAsType(source, R.id.iv_sort_price_bottom, "field 'ivSortPriceBottom'", ImageView.class);
    target.mFilterWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterWrapperRelativeLayout, "field 'mFilterWrapperRelativeLayout'", LinearLayout.class);
    target.mFilterTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterTextView, "field 'mFilterTextView'", TextView.class);
    target.mFilterImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterImageView, "field 'mFilterImageView'", ImageView.class);
    target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortRecyclerView, "field 'mSortRecyclerView'", RecyclerView.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.fragment_goods_list_shadowView, "field 'mShadowView'");
  }

  @Override
  public void unbind() {
    DistribGoodsListFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mKeywordEditText = null;
    target.mSearchTextView = null;
    target.mTopWrapper = null;
    target.mCompositeWrapperRelativeLayout = null;
    target.mCompositeTextView = null;
    target.mCompositeSortImageView = null;
    target.mSalesRelativeLayout = null;
    target.mSalesTextView = null;
    target.mSortWrapperRelativeLayout = null;
    target.mSortTextView = null;
    target.ivSortPriceTop = null;
    target.ivSortPriceBottom = null;
    target.mFilterWrapperRelativeLayout = null;
    target.mFilterTextView = null;
    target.mFilterImageView = null;
    target.mSortRecyclerView = null;
    target.mShadowView = null;

    // Runs last, so the parent clears the fields it bound only after this class has released its
    // own.
    super.unbind();
  }
}

/*
 * Looks up the pager, its indicator and the list for a GoodsPromotionViewHolder in a source view,
 * and clears them on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CirclePageIndicator;
import com.zhongcizx.www.R;

public class GoodsPromotionViewHolder_ViewBinding implements Unbinder {
  private GoodsPromotionViewHolder target;

  public GoodsPromotionViewHolder_ViewBinding(GoodsPromotionViewHolder target, View source) {
    this.target = target;

    // All three are required: a missing id or a wrong view type throws while the holder is built,
    // so any layout bound with this holder must contain all of them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_promotion_viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_promotion_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsPromotionViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
    target.recyclerView = null;
  }
}

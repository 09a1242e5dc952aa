/*
 * Binds the three goods slot views of a GoodsPromotionWrapperViewHolder from a source view and
 * clears them again on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsPromotionWrapperViewHolder_ViewBinding implements Unbinder {
  private GoodsPromotionWrapperViewHolder target;

  public GoodsPromotionWrapperViewHolder_ViewBinding(GoodsPromotionWrapperViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no type cast, so each slot can be any View, but every id must exist or
    // construction throws.
    target.firstGoodsView = Utils.findRequiredView(source, R.id.fragment_index_goods_promotion_firstGoods, "field 'firstGoodsView'");
    target.secondGoodsView = Utils.findRequiredView(source, R.id.fragment_index_goods_promotion_secondGoods, "field 'secondGoodsView'");
    target.thirdGoodsView = Utils.findRequiredView(source, R.id.fragment_index_goods_promotion_thirdGoods, "field 'thirdGoodsView'");
  }

  @Override
  public void unbind() {
    GoodsPromotionWrapperViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstGoodsView = null;
    target.secondGoodsView = null;
    target.thirdGoodsView = null;
  }
}

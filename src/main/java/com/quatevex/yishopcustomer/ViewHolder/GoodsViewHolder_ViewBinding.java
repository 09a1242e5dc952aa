/*
 * Wires GoodsViewHolder's views from one source view, so the same holder works with layouts that
 * include or omit the optional pieces. The name, price, thumbnail and tag views are required. The
 * plus button, parent layout, deduction and give texts, full-cut texts and all-price text are
 * optional typed lookups, and the two tag layouts are plain lookups. unbind nulls all thirteen
 * fields and throws if already unbound.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsViewHolder_ViewBinding implements Unbinder {

  private GoodsViewHolder target;

  public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
    this.target = target;

    // A missing required view makes this constructor throw, so every layout used with this holder
    // must contain these four ids.
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_nameTextView, "field 'goodsNameTextView'", TextView.class);
    target.goodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_priceTextView, "field 'goodsPriceTextView'", TextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_thumbImageView, "field 'goodsImageView'", ImageView.class);
    target.goodsImageTag = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_tag, "field 'goodsImageTag'", ImageView.class);
    // These fields are null when the layout lacks the id, so code using them has to check for
    // null.
    target.mPlusButton = Utils.findOptionalViewAsType(source, R.id.plus_button, "field 'mPlusButton'", ImageView.class);
    target.relativeLayoutParent = Utils.findOptionalViewAsType(source, R.id.relativeLayoutParent, "field 'relativeLayoutParent'", RelativeLayout.class);
    // Untyped lookup: the field gets whatever view has this id, or null.
    target.layout_integral_tag = source.findViewById(R.id.layout_integral_tag);
    target.tv_deduction = Utils.findOptionalViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", TextView.class);
    target.tv_give = Utils.findOptionalViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
    target.layout_fullcut_tag = source.findViewById(R.id.layout_fullcut_tag);
    target.tv_fullcut_title = Utils.findOptionalViewAsType(source, R.id.tv_fullcut_title, "field 'tv_fullcut_title'", TextView.class);
    target.tv_fullcut_info = Utils.findOptionalViewAsType(source, R.id.tv_fullcut_info, "field 'tv_fullcut_info'", TextView.class);
    target.goodsAllPriceTextView = Utils.findOptionalViewAsType(source, R.id.fragment_index_goods_allPriceTextView, "field 'goodsAllPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsNameTextView = null;
    target.goodsPriceTextView = null;
    target.goodsImageView = null;
    target.goodsImageTag = null;
    target.mPlusButton = null;
    target.relativeLayoutParent = null;
    target.layout_integral_tag = null;
    target.tv_deduction = null;
    target.tv_give = null;
    target.layout_fullcut_tag = null;
    target.tv_fullcut_title = null;
    target.tv_fullcut_info = null;
    target.goodsAllPriceTextView = null;
  }
}

/*
 * Fills the view fields of a GoodsPromotionItemViewHolder from a source view and clears them on
 * unbind. The name, price, image and tag image are required and must exist with their types. Every
 * other field may be absent and is then null, so code that shows them must check first. unbind
 * clears target before anything else, so a second call throws instead of running again.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsPromotionItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private GoodsPromotionItemViewHolder target;

  public GoodsPromotionItemViewHolder_ViewBinding(GoodsPromotionItemViewHolder target, View source) {
    this.target = target;

    // Required: a missing id or a view of another type makes construction throw, with the quoted
    // field name in the message.
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_nameTextView, "field 'goodsNameTextView'", TextView.class);
    target.goodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_priceTextView, "field 'goodsPriceTextView'", TextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_thumbImageView, "field 'goodsImageView'", ImageView.class);
    target.goodsImageTag = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_tag, "field 'goodsImageTag'", ImageView.class);
    // Optional lookup, which gives null when the id is absent from the layout.
    target.mPlusButton = Utils.findOptionalViewAsType(source, R.id.plus_button, "field 'mPlusButton'", ImageView.class);
    // findViewById does no type check and also gives null when the id is absent; the same holds
    // for the two tag layouts below.
    target.tv_plus_button = source.findViewById(R.id.tv_plus_button);
    target.layout_integral_tag = source.findViewById(R.id.layout_integral_tag);
    target.tv_deduction = Utils.findOptionalViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", TextView.class);
    target.tv_give = Utils.findOptionalViewAsType(source, R.id.tv_give, "field 'tv_give'", TextView.class);
    target.layout_fullcut_tag = source.findViewById(R.id.layout_fullcut_tag);
    target.tv_fullcut_title = Utils.findOptionalViewAsType(source, R.id.tv_fullcut_title, "field 'tv_fullcut_title'", TextView.class);
    target.tv_fullcut_info = Utils.findOptionalViewAsType(source, R.id.tv_fullcut_info, "field 'tv_fullcut_info'", TextView.class);
    target.goodsAllPriceTextView = Utils.findOptionalViewAsType(source, R.id.fragment_index_goods_allPriceTextView, "field 'goodsAllPriceTextView'", TextView.class);
    target.relativeLayoutParent = Utils.findOptionalViewAsType(source, R.id.relativeLayoutParent, "field 'relativeLayoutParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPromotionItemViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to these views.
    target.goodsNameTextView = null;
    target.goodsPriceTextView = null;
    target.goodsImageView = null;
    target.goodsImageTag = null;
    target.mPlusButton = null;
    target.tv_plus_button = null;
    target.layout_integral_tag = null;
    target.tv_deduction = null;
    target.tv_give = null;
    target.layout_fullcut_tag = null;
    target.tv_fullcut_title = null;
    target.tv_fullcut_info = null;
    target.goodsAllPriceTextView = null;
    target.relativeLayoutParent = null;
  }
}

/*
 * Looks up the name, price and thumbnail for a GoodsViewHolder in a source view and clears them on
 * unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsViewHolder_ViewBinding implements Unbinder {
  private GoodsViewHolder target;

  public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
    this.target = target;

    // Each of the three is required; a missing id or a view of another type throws with the quoted
    // field name in the message.
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_nameTextView, "field 'goodsNameTextView'", TextView.class);
    target.goodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_priceTextView, "field 'goodsPriceTextView'", TextView.class);
    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_thumbImageView, "field 'goodsImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsNameTextView = null;
    target.goodsPriceTextView = null;
    target.goodsImageView = null;
  }
}

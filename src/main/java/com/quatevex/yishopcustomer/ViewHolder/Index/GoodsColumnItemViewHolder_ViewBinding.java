/*
 * Looks up the views of one goods item row in a source view, stores them in the matching public
 * fields of a GoodsColumnItemViewHolder, and clears those fields again on unbind. The four views
 * fetched with findRequiredViewAsType must exist and have the right type, or construction fails.
 * All the others may be missing and are then left null, so any code that shows them has to check
 * for null first. unbind can succeed only once per binding.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.TagTextView;
import com.zhongcizx.www.R;

public class GoodsColumnItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as already released.
   */
  private GoodsColumnItemViewHolder target;

  public GoodsColumnItemViewHolder_ViewBinding(GoodsColumnItemViewHolder target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException that names the quoted field if the id is
    // absent from source or the view found there is of another type.
    target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_thumbImageView, "field 'thumbImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_nameTextView, "field 'nameTextView'", TagTextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_priceTextView, "field 'priceTextView'", TextView.class);
    target.goodsTag = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_tag, "field 'goodsTag'", ImageView.class);
    // An optional lookup returns null when the id is absent, so layouts without these views still
    // bind.
    target.relativeLayoutParent = Utils.findOptionalViewAsType(source, R.id.relativeLayoutParent, "field 'relativeLayoutParent'", RelativeLayout.class);
    target.mPlusButton = Utils.findOptionalViewAsType(source, R.id.plus_button, "field 'mPlusButton'", ImageView.class);
    // Plain findViewById does no type check and also gives null when the id is not in the layout.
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
    GoodsColumnItemViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference here means the holder no longer keeps these views alive after
    // unbind.
    target.thumbImageView = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.goodsTag = null;
    target.relativeLayoutParent = null;
    target.mPlusButton = null;
    target.layout_integral_tag = null;
    target.tv_deduction = null;
    target.tv_give = null;
    target.layout_fullcut_tag = null;
    target.tv_fullcut_title = null;
    target.tv_fullcut_info = null;
    target.goodsAllPriceTextView = null;
  }
}

/*
 * Fills the header holder's title, more text and more icon from a source view, and nulls them
 * again on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsTitleViewHolder_ViewBinding implements Unbinder {
  private GoodsTitleViewHolder target;

  public GoodsTitleViewHolder_ViewBinding(GoodsTitleViewHolder target, View source) {
    this.target = target;

    // All three are required, so a header layout that lacks any of these ids, or holds another
    // view type under one of them, throws here.
    target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_title_textView, "field 'textView'", TextView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_title_moreTextView, "field 'moreTextView'", TextView.class);
    target.moreImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_goods_title_moreImageView, "field 'moreImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsTitleViewHolder target = this.target;
    // A repeated unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.moreTextView = null;
    target.moreImageView = null;
  }
}

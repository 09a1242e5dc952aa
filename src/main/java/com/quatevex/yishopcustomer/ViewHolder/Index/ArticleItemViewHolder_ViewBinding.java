/*
 * Binds the one TextView of an ArticleItemViewHolder by id and clears it on unbind; calling unbind
 * again throws IllegalStateException because target is already null.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ArticleItemViewHolder_ViewBinding implements Unbinder {
  private ArticleItemViewHolder target;

  public ArticleItemViewHolder_ViewBinding(ArticleItemViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, throws here with a message naming textView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_item_TextView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}

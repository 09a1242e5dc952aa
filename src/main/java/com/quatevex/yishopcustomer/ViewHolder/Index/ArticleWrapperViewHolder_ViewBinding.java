/*
 * Looks up the two item containers of an ArticleWrapperViewHolder by id and clears them on unbind;
 * the labels and item holders are set up by the holder itself, not here.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ArticleWrapperViewHolder_ViewBinding implements Unbinder {
  private ArticleWrapperViewHolder target;

  public ArticleWrapperViewHolder_ViewBinding(ArticleWrapperViewHolder target, View source) {
    this.target = target;

    target.firstView = Utils.findRequiredView(source, R.id.fragment_index_article_wrapper_first, "field 'firstView'");
    target.secondView = Utils.findRequiredView(source, R.id.fragment_index_article_wrapper_second, "field 'secondView'");
  }

  @Override
  public void unbind() {
    ArticleWrapperViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstView = null;
    target.secondView = null;
  }
}

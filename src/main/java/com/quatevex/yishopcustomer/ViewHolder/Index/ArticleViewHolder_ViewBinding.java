/*
 * Fills the four view fields of an ArticleViewHolder from its item view in the constructor, and
 * clears them again once on unbind.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.ArticleViewPager;
import com.zhongcizx.www.R;

public class ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleViewHolder target;

  public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the holder's field types must match.
    target.articleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_textview, "field 'articleTextView'", TextView.class);
    target.verticalBannerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_articleViewPager, "field 'verticalBannerView'", ArticleViewPager.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.fragment_index_article_title_imageView, "field 'imageview'", ImageView.class);
    target.coverView = Utils.findRequiredView(source, R.id.fragment_index_article_viewPagerCoverView, "field 'coverView'");
  }

  @Override
  public void unbind() {
    ArticleViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTextView = null;
    target.verticalBannerView = null;
    target.imageview = null;
    target.coverView = null;
  }
}

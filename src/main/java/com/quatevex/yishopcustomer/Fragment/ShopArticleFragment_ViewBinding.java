/*
 * Connects six views of the shop article layout to ShopArticleFragment fields on construction, and
 * nulls them again on unbind. It also drops its own reference to the fragment, so neither object
 * keeps the old view hierarchy alive.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

public class ShopArticleFragment_ViewBinding implements Unbinder {
  private ShopArticleFragment target;

  public ShopArticleFragment_ViewBinding(ShopArticleFragment target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these ids fails at construction
    // instead of leaving a null field.
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_article_shop_name, "field 'mShopName'", TextView.class);
    target.mShopIntroduce = Utils.findRequiredViewAsType(source, R.id.item_shop_article_shop_detail, "field 'mShopIntroduce'", TextView.class);
    target.mShopRank = Utils.findRequiredViewAsType(source, R.id.item_shop_article_shop_rank, "field 'mShopRank'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_tab_title_textView, "field 'titleTextView'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.fragment_shop_article_close, "field 'mClose'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.articleFlowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ShopArticleFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopName = null;
    target.mShopIntroduce = null;
    target.mShopRank = null;
    target.titleTextView = null;
    target.mClose = null;
    target.flowLayout = null;
  }
}

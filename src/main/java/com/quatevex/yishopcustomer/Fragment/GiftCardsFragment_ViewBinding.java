/*
 * Finds the gift-card screen's views in the inflated layout and assigns them to the fragment's
 * fields, and clears those fields again on unbind. The constructor runs the parent binding first,
 * so the shared list views are bound before these ones. Each required lookup fails with an
 * exception if its id is missing from the layout or the view has the wrong type. unbind nulls this
 * class's fields and then hands off to the parent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GiftCardsFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; null means the bindings were already cleared.
   */
  private GiftCardsFragment fragment;

  public GiftCardsFragment_ViewBinding(GiftCardsFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.mOrderListAllTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_all_textView, "field 'mOrderListAllTextView'", TextView.class);
    fragment.mOrderListAwaitShipTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_ship_textView, "field 'mOrderListAwaitShipTextView'", TextView.class);
    fragment.mOrderListAwaitReceiveTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_receive_textView, "field 'mOrderListAwaitReceiveTextView'", TextView.class);
    fragment.mOrderListAwaitReviewTextView = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_await_review_textView, "field 'mOrderListAwaitReviewTextView'", TextView.class);
    // These four are bound as plain View with no cast, so any widget type in the layout is
    // accepted.
    fragment.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
    fragment.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    fragment.img_search = Utils.findRequiredView(source, R.id.img_search, "field 'img_search'");
    fragment.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
    fragment.tvGoGiftCart = Utils.findRequiredView(source, R.id.tvGoGiftCart, "field 'tvGoGiftCart'");
  }

  @Override
  public void unbind() {
    GiftCardsFragment target = this.fragment;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mOrderListAllTextView = null;
    target.mOrderListAwaitShipTextView = null;
    target.mOrderListAwaitReceiveTextView = null;
    target.mOrderListAwaitReviewTextView = null;
    target.img_back = null;
    target.tv_title = null;
    target.img_search = null;
    target.btn_more_dark = null;
    target.tvGoGiftCart = null;

    // The parent clears its own fields last, after this subclass's fields are cleared.
    super.unbind();
  }
}

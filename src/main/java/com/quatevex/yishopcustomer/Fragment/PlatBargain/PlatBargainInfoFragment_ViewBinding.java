/*
 * Binds the views of a PlatBargainInfoFragment layout to the fragment's fields and routes taps on
 * four of them to the fragment's onViewClicked. The constructor finds each view by resource ID
 * inside the given source view and stores it in the matching target field. For the four clickable
 * views it also keeps a private reference and attaches a debouncing click listener. unbind
 * reverses all of this: it nulls the target fields, detaches the four listeners and drops the
 * saved references, so it can succeed only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.View.HorizontalProgressBar;
import com.zhongcizx.www.R;

public class PlatBargainInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private PlatBargainInfoFragment target;

  /**
   * Private references to the clickable views let unbind remove their listeners after the target's
   * own fields have already been nulled.
   */
  private View viewBgGoods;

  private View viewBuyNow;

  private View viewRules;

  private View viewShare;

  public PlatBargainInfoFragment_ViewBinding(final PlatBargainInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not found under source; the quoted text names the field
    // in that failure message.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    // This view is both stored in a field and wired to a click handler, so the failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.bg_goods, "field 'bg_goods' and method 'onViewClicked'");
    target.bg_goods = view;
    viewBgGoods = view;
    // The debouncing listener drops a tap that arrives right after another; all four clickable
    // views call the same onViewClicked, which must tell them apart by the passed view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_price_progress = Utils.findRequiredView(source, R.id.ll_price_progress, "field 'll_price_progress'");
    target.img_userThumb = Utils.findRequiredViewAsType(source, R.id.img_userThumb, "field 'img_userThumb'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.img_goods_image = Utils.findRequiredViewAsType(source, R.id.img_goods_image, "field 'img_goods_image'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.ivShopName = Utils.findRequiredView(source, R.id.iv_shop_name, "field 'ivShopName'");
    target.tv_total_bargain_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_bargain_amount, "field 'tv_total_bargain_amount'", TextView.class);
    target.tv_diff_bargain_amount = Utils.findRequiredViewAsType(source, R.id.tv_diff_bargain_amount, "field 'tv_diff_bargain_amount'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressbar'", HorizontalProgressBar.class);
    target.tv_progress_floor_price = Utils.findRequiredViewAsType(source, R.id.tv_progress_floor_price, "field 'tv_progress_floor_price'", TextView.class);
    target.mCvCountdownViewTestHasBg = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTestHasBg, "field 'mCvCountdownViewTestHasBg'", CountdownView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_friends = Utils.findRequiredView(source, R.id.ll_friends, "field 'll_friends'");
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
    target.rc_more = Utils.findRequiredViewAsType(source, R.id.rc_more, "field 'rc_more'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tv_buy_now' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before it is stored, while
    // viewBuyNow keeps the untyped reference for unbind.
    target.tv_buy_now = Utils.castView(view, R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'goodsTvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tv_rules' and method 'onViewClicked'");
    // tv_rules is stored as a plain View with no cast, unlike tv_buy_now and tv_share.
    target.tv_rules = view;
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlatBargainInfoFragment target = this.target;
    // Fails fast on a repeated call instead of touching a fragment whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the fragment's references to this view hierarchy.
    target.bg = null;
    target.bg_goods = null;
    target.ll_price_progress = null;
    target.img_userThumb = null;
    target.user_name = null;
    target.img_goods_image = null;
    target.tv_goods_name = null;
    target.tv_origin_price = null;
    target.tv_goods_price = null;
    target.tv_shop_name = null;
    target.ivShopName = null;
    target.tv_total_bargain_amount = null;
    target.tv_diff_bargain_amount = null;
    target.tv_progress = null;
    target.progressbar = null;
    target.tv_progress_floor_price = null;
    target.mCvCountdownViewTestHasBg = null;
    target.tv_status = null;
    target.ll_friends = null;
    target.rvFriends = null;
    target.rc_more = null;
    target.tv_buy_now = null;
    target.tv_share = null;
    target.goodsTvTag = null;
    target.tv_rules = null;

    // The listeners are removed through the saved references because the target fields that
    // pointed at the same views were just nulled.
    viewBgGoods.setOnClickListener(null);
    viewBgGoods = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
  }
}

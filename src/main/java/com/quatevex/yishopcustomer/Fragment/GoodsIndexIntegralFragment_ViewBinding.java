/*
 * Connects GoodsIndexIntegralFragment's view fields to layout views by id, and clears them again.
 * The constructor looks up every view in the source tree and casts it where a type is given.
 * unbind nulls the same fields and releases the target. A field added to the fragment must be
 * added to both methods, or it either stays null or keeps a stale view reference.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.MyScrollView;
import com.quatevex.yishopcustomer.View.ScrollWebView;
import com.zhongcizx.www.R;

public class GoodsIndexIntegralFragment_ViewBinding implements Unbinder {
  private GoodsIndexIntegralFragment target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes construction throw,
   * so the layout must contain all of these views.
   */
  public GoodsIndexIntegralFragment_ViewBinding(GoodsIndexIntegralFragment target, View source) {
    this.target = target;

    // This field must be a MyScrollView in the layout, or the typed lookup fails.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_scroll_view, "field 'mScrollView'", MyScrollView.class);
    // Plain View lookups such as this one do no cast, so any view class passes.
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fragment_goods_shop_info_layout = Utils.findRequiredView(source, R.id.fragment_goods_shop_info_layout, "field 'fragment_goods_shop_info_layout'");
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsSaleNumber = Utils.findRequiredViewAsType(source, R.id.fragment_goods_sale_number, "field 'mGoodsSaleNumber'", TextView.class);
    target.linearlayout_goods_desc_line = Utils.findRequiredView(source, R.id.linearlayout_goods_desc_line, "field 'linearlayout_goods_desc_line'");
    target.viewDividingline = Utils.findRequiredView(source, R.id.viewDividingline, "field 'viewDividingline'");
    // The field name and the id differ here: mShopLayout reads
    // fragment_goods_shop_normal_info_layout, not fragment_goods_shop_info_layout, which is bound
    // above.
    target.mShopLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_normal_info_layout, "field 'mShopLayout'", RelativeLayout.class);
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_logo, "field 'mShopLogo'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_name, "field 'mShopName'", TextView.class);
    target.mShopType = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_type, "field 'mShopType'", TextView.class);
    // The id is spelled fragmnet_goods_collect_button, and this lookup uses that spelling exactly;
    // renaming the id in the layout means changing it here too.
    target.mShopCollectButton = Utils.findRequiredViewAsType(source, R.id.fragmnet_goods_collect_button, "field 'mShopCollectButton'", LinearLayout.class);
    target.mShopEnterButton = Utils.findRequiredViewAsType(source, R.id.fragment_goods_enter_shop_button, "field 'mShopEnterButton'", LinearLayout.class);
    target.mGoodsPickUp = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pick_up, "field 'mGoodsPickUp'", TextView.class);
    target.mGoodsPickUpLayout = Utils.findRequiredView(source, R.id.fragment_goods_pick_uplayout, "field 'mGoodsPickUpLayout'");
    target.mShopFansLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_fans_layout, "field 'mShopFansLayout'", LinearLayout.class);
    // mShopGoodsLayout binds the container fragment_goods_all_products_layout, while
    // mShopGoodsCount further down binds the inner fragment_goods_all_products view.
    target.mShopGoodsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_all_products_layout, "field 'mShopGoodsLayout'", LinearLayout.class);
    // The description web view here must be a ScrollWebView, unlike the GoodsWebView in the
    // image-detail fragment.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webViewDesc, "field 'mWebView'", ScrollWebView.class);
    target.mGoUp = Utils.findRequiredViewAsType(source, R.id.go_up_button, "field 'mGoUp'", ImageView.class);
    target.relativeLayoutEmpty = Utils.findRequiredView(source, R.id.relativeLayoutEmpty, "field 'relativeLayoutEmpty'");
    // These two text views and the empty markers around them are plain lookups, and they have to
    // exist even when the layout never shows them.
    target.textViewExchangeTime = Utils.findRequiredViewAsType(source, R.id.textViewExchangeTime, "field 'textViewExchangeTime'", TextView.class);
    target.textViewExchangeNumber = Utils.findRequiredViewAsType(source, R.id.textViewExchangeNumber, "field 'textViewExchangeNumber'", TextView.class);
    target.viewEndEmpty = Utils.findRequiredView(source, R.id.viewEndEmpty, "field 'viewEndEmpty'");
    // The four score text views are looked up in the same way, each by its own id.
    target.mShopDescScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_desc_score, "field 'mShopDescScore'", TextView.class);
    target.mShopServiceScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_service_score, "field 'mShopServiceScore'", TextView.class);
    target.mShopSendScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_send_score, "field 'mShopSendScore'", TextView.class);
    target.mShopLogisticsScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_logistics_score, "field 'mShopLogisticsScore'", TextView.class);
    target.mIcShopCollection = Utils.findRequiredViewAsType(source, R.id.ic_shop_collection, "field 'mIcShopCollection'", ImageView.class);
    target.mIcShopCollectionTip = Utils.findRequiredViewAsType(source, R.id.ic_shop_collection_tip, "field 'mIcShopCollectionTip'", TextView.class);
    target.mShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.fragment_goods_all_products, "field 'mShopGoodsCount'", TextView.class);
    target.mShopCollectCount = Utils.findRequiredViewAsType(source, R.id.fragment_goods_collect_number, "field 'mShopCollectCount'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsIndexIntegralFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected after the fragment's view is gone; the
    // fragment must not touch them after this.
    target.mScrollView = null;
    target.viewLoading = null;
    target.banner = null;
    target.fragment_goods_shop_info_layout = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mGoodsSaleNumber = null;
    target.linearlayout_goods_desc_line = null;
    target.viewDividingline = null;
    target.mShopLayout = null;
    target.mShopLogo = null;
    target.mShopName = null;
    target.mShopType = null;
    target.mShopCollectButton = null;
    target.mShopEnterButton = null;
    target.mGoodsPickUp = null;
    target.mGoodsPickUpLayout = null;
    target.mShopFansLayout = null;
    target.mShopGoodsLayout = null;
    target.mWebView = null;
    target.mGoUp = null;
    target.relativeLayoutEmpty = null;
    target.textViewExchangeTime = null;
    target.textViewExchangeNumber = null;
    target.viewEndEmpty = null;
    target.mShopDescScore = null;
    target.mShopServiceScore = null;
    target.mShopSendScore = null;
    target.mShopLogisticsScore = null;
    target.mIcShopCollection = null;
    target.mIcShopCollectionTip = null;
    target.mShopGoodsCount = null;
    target.mShopCollectCount = null;
  }
}

/*
 * Binds about thirty views of the takeout store layout to fields of MultistoreTakeoutFragment:
 * toolbars, search box, store header, category indicator, app bar and cart bar. Each lookup is
 * required, so a layout missing any listed id makes construction throw. unbind sets every field
 * back to null and can run only once. Unlike the search binding, this one implements Unbinder
 * directly, so it has no parent bindings to chain.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MultistoreTakeoutFragment_ViewBinding implements Unbinder {
  private MultistoreTakeoutFragment target;

  /**
   * Every view is looked up in source by id. The quoted field name is used only in the error that
   * a missing view raises.
   */
  public MultistoreTakeoutFragment_ViewBinding(MultistoreTakeoutFragment target, View source) {
    this.target = target;

    // Views bound as a plain View need no cast. The typed lookups below also check that each view
    // is of the stated class, and throw if it is not.
    target.shopToolbarWrapper = Utils.findRequiredView(source, R.id.activity_shop_toolbarWrapper, "field 'shopToolbarWrapper'");
    // This field name and its layout id differ, so a change to the title layout id must be made
    // here, not in a view named after the field.
    target.storeToolbarWrapper = Utils.findRequiredView(source, R.id.fragment_index_title, "field 'storeToolbarWrapper'");
    // Bound as ViewGroup, so the fragment can add or remove child views inside the content area.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.activity_shop_contentView, "field 'mContentView'", ViewGroup.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.searchRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_title_input_relative_layout, "field 'searchRelativeLayout'", RelativeLayout.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.fragment_multistore_index_storeNameTextView, "field 'storeName'", TextView.class);
    target.layoutStoreName = Utils.findRequiredView(source, R.id.layoutStoreName, "field 'layoutStoreName'");
    target.homeView = Utils.findRequiredViewAsType(source, R.id.store_index_iv_home, "field 'homeView'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.multistore_index_top_etSearch, "field 'etSearch'", CommonEditText.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.fragment_multistore_index_locationIv, "field 'locationIv'", ImageView.class);
    target.arrowDownIv = Utils.findRequiredViewAsType(source, R.id.fragment_multistore_index_arrowDownIv, "field 'arrowDownIv'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.multistore_index_top_ivSearch, "field 'ivSearch'", ImageView.class);
    target.takeoutInfoLogo = Utils.findRequiredViewAsType(source, R.id.activity_shop_takeout_logoImageView, "field 'takeoutInfoLogo'", ImageView.class);
    target.takeoutInfoName = Utils.findRequiredViewAsType(source, R.id.activity_shop_takeout_nameTextView, "field 'takeoutInfoName'", TextView.class);
    target.takeoutInfoDetail = Utils.findRequiredViewAsType(source, R.id.activity_shop_takeout_detail, "field 'takeoutInfoDetail'", TextView.class);
    target.takeoutFlowLayout = Utils.findRequiredViewAsType(source, R.id.takeout_fullcut_flowlayout, "field 'takeoutFlowLayout'", FlowLayout.class);
    // The indicator comes from the MagicIndicator library and only its reference is bound here.
    // Any navigator is set up by the fragment.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.mTopImageView = Utils.findRequiredViewAsType(source, R.id.activity_shop_topImageView, "field 'mTopImageView'", ImageView.class);
    target.takeoutInfo = Utils.findRequiredView(source, R.id.activity_shop_takeout_info_wrapper, "field 'takeoutInfo'");
    target.mCartWrapperOne = Utils.findRequiredView(source, R.id.activity_shop_cartWrapperOne, "field 'mCartWrapperOne'");
    target.mCartWrapperTwo = Utils.findRequiredView(source, R.id.activity_shop_cartWrapperTwo, "field 'mCartWrapperTwo'");
    // The cart bar's count, checkout button and cart icon are bound from ids with the goods-list
    // prefix, so that include must be part of this layout.
    target.mCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartNumberTextView, "field 'mCartNumberTextView'", TextView.class);
    target.mCheckoutButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_checkoutButton, "field 'mCheckoutButton'", Button.class);
    target.mCartImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartImageView, "field 'mCartImageView'", ImageView.class);
    target.textView_info = Utils.findRequiredViewAsType(source, R.id.textView_info, "field 'textView_info'", TextView.class);
    target.imageView_empty_cart = Utils.findRequiredViewAsType(source, R.id.imageView_empty_cart, "field 'imageView_empty_cart'", ImageView.class);
    target.serviceView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_serviceImageButton, "field 'serviceView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultistoreTakeoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind hits the
    // exception above even if clearing were interrupted.
    this.target = null;

    // Clearing every field drops the fragment's hold on the view tree after the view is destroyed.
    // Any fragment code that runs after this point sees null views.
    target.shopToolbarWrapper = null;
    target.storeToolbarWrapper = null;
    target.mContentView = null;
    target.statusBarView = null;
    target.viewTitleBg = null;
    target.searchRelativeLayout = null;
    target.storeName = null;
    target.layoutStoreName = null;
    target.homeView = null;
    target.etSearch = null;
    target.locationIv = null;
    target.arrowDownIv = null;
    target.ivSearch = null;
    target.takeoutInfoLogo = null;
    target.takeoutInfoName = null;
    target.takeoutInfoDetail = null;
    target.takeoutFlowLayout = null;
    target.mIndicator = null;
    target.mAppBarLayout = null;
    target.coordinatorLayout = null;
    target.mTopImageView = null;
    target.takeoutInfo = null;
    target.mCartWrapperOne = null;
    target.mCartWrapperTwo = null;
    target.mCartNumberTextView = null;
    target.mCheckoutButton = null;
    target.mCartImageView = null;
    target.textView_info = null;
    target.imageView_empty_cart = null;
    target.serviceView = null;
  }
}

/*
 * Connects the goods-list fragment's search bar, app bar, content area, paging indicator,
 * back-to-top button, toolbar and cart bar views to its fields, and releases them in unbind. It
 * implements Unbinder directly with no superclass binding, so every field it fills and clears is
 * listed in this class. The target reference is kept between the two calls and cleared on the
 * first unbind, so a second unbind throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class ShopGoodsListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null once unbind has run.
     */
    private ShopGoodsListFragment target;

    /**
     * Every id must be present under source and match the requested class, or the lookup throws
     * IllegalStateException that names the field.
     */
    public ShopGoodsListFragment_ViewBinding(ShopGoodsListFragment target, View source) {
        this.target = target;
        // The search box must be a CommonEditText, a view class from the shared common module.
        target.mKeywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_goods_list_commonEditText, "field 'mKeywordEditText'", CommonEditText.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mContentView'", CoordinatorLayout.class);
        target.mSearchImageView = Utils.findRequiredViewAsType(source, R.id.activity_goods_list_searchImageView, "field 'mSearchImageView'", ImageView.class);
        // The fragment_container frame becomes mFrameLayout; the type check makes sure it really
        // is a FrameLayout.
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFrameLayout'", FrameLayout.class);
        target.mBackButton = Utils.findRequiredViewAsType(source, R.id.activity_goods_list_backImage, "field 'mBackButton'", ImageView.class);
        // Bound without a type, so ll_page and the other fields bound with findRequiredView hold
        // plain Views.
        target.ll_page = Utils.findRequiredView(source, R.id.ll_page, "field 'll_page'");
        target.tv_current_page = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tv_current_page'", TextView.class);
        target.tv_page_count = Utils.findRequiredViewAsType(source, R.id.tv_page_count, "field 'tv_page_count'", TextView.class);
        target.mGoToTopImageButton = Utils.findRequiredViewAsType(source, R.id.go_up_button, "field 'mGoToTopImageButton'", ImageView.class);
        target.layoutNavigation = Utils.findRequiredView(source, R.id.layout_navigation, "field 'layoutNavigation'");
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_toolbar, "field 'toolbarLayout'", LinearLayout.class);
        // The floating cart wrapper and the two cart wrappers below are also kept as plain Views.
        target.mFloatCartWrapper = Utils.findRequiredView(source, R.id.activity_goods_list_cartWrapper, "field 'mFloatCartWrapper'");
        target.mFloatCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'mFloatCartNumberTextView'", TextView.class);
        target.mCartWrapperOne = Utils.findRequiredView(source, R.id.activity_shop_cartWrapperOne, "field 'mCartWrapperOne'");
        target.mCartWrapperTwo = Utils.findRequiredView(source, R.id.activity_shop_cartWrapperTwo, "field 'mCartWrapperTwo'");
        target.mCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartNumberTextView, "field 'mCartNumberTextView'", TextView.class);
        target.mCheckoutButton = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_checkoutButton, "field 'mCheckoutButton'", Button.class);
        target.mCartImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goods_list_cartImageView, "field 'mCartImageView'", ImageView.class);
        target.textView_info = Utils.findRequiredViewAsType(source, R.id.textView_info, "field 'textView_info'", TextView.class);
        target.imageView_empty_cart = Utils.findRequiredViewAsType(source, R.id.imageView_empty_cart, "field 'imageView_empty_cart'", ImageView.class);
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    }

    @Override
    public void unbind() {
        ShopGoodsListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields are cleared, so any later call hits the check above and
        // throws.
        this.target = null;
        target.mKeywordEditText = null;
        target.mAppBarLayout = null;
        target.mContentView = null;
        target.mSearchImageView = null;
        target.mFrameLayout = null;
        target.mBackButton = null;
        target.ll_page = null;
        target.tv_current_page = null;
        target.tv_page_count = null;
        target.mGoToTopImageButton = null;
        target.layoutNavigation = null;
        target.toolbarLayout = null;
        target.mFloatCartWrapper = null;
        target.mFloatCartNumberTextView = null;
        target.mCartWrapperOne = null;
        target.mCartWrapperTwo = null;
        target.mCartNumberTextView = null;
        target.mCheckoutButton = null;
        target.mCartImageView = null;
        target.textView_info = null;
        target.imageView_empty_cart = null;
        target.rootLayout = null;
    }
}

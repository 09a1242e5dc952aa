/*
 * Connects a ShopFragment to the views of a layout and later releases them. The constructor looks
 * up each view by resource ID inside the given root view and stores it in the matching fragment
 * field, cast to the requested type. unbind sets every one of those fields back to null and drops
 * the fragment reference. The two methods must stay in step: a field bound in the constructor but
 * not cleared in unbind keeps its view referenced after unbinding. Each instance covers one
 * binding, since unbind can succeed only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all the views with a
 * single unbind call.
 */
public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    private ShopFragment target;

    /**
     * Every lookup here is required. ButterKnife's Utils throws an IllegalStateException when an
     * ID is not found under view, or when the found view is not of the requested class. So a
     * layout edit that removes or retypes one of these views fails at bind time instead of leaving
     * a null field.
     */
    public ShopFragment_ViewBinding(ShopFragment shopFragment, View view) {
        this.target = shopFragment;
        // The quoted field name only appears in the exception message, so it should follow any
        // rename of the field to keep that message accurate.
        shopFragment.mCollection = Utils.findRequiredViewAsType(view, R.id.activity_shop_collection, "field 'mCollection'", LinearLayout.class);
        shopFragment.mArticle = Utils.findRequiredViewAsType(view, R.id.activity_shop_detail, "field 'mArticle'", TextView.class);
        shopFragment.mArticle1 = Utils.findRequiredViewAsType(view, R.id.activity_shop_detail1, "field 'mArticle1'", TextView.class);
        shopFragment.mShare = Utils.findRequiredViewAsType(view, R.id.activity_shop_share_two, "field 'mShare'", LinearLayout.class);
        shopFragment.mTitleImageView = Utils.findRequiredViewAsType(view, R.id.activity_shop_imageView, "field 'mTitleImageView'", RoundedImageView.class);
        shopFragment.mWrapperLayout = Utils.findRequiredViewAsType(view, R.id.activity_shop_info_wrapper, "field 'mWrapperLayout'", RelativeLayout.class);
        shopFragment.mWrapperLayoutTwo = Utils.findRequiredViewAsType(view, R.id.activity_shop_info_wrapper_two, "field 'mWrapperLayoutTwo'", RelativeLayout.class);
        shopFragment.mContentView = Utils.findRequiredViewAsType(view, R.id.activity_shop_contentView, "field 'mContentView'", ViewGroup.class);
        shopFragment.mLinearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
        shopFragment.mFansNumber = Utils.findRequiredViewAsType(view, R.id.activity_shop_fans_number, "field 'mFansNumber'", TextView.class);
        // This plain lookup returns a View without a cast, so the matching field must accept a
        // plain View.
        shopFragment.mToolbarWrapper = Utils.findRequiredView(view, R.id.activity_shop_toolbarWrapper, "field 'mToolbarWrapper'");
        shopFragment.mBackImageButton = Utils.findRequiredViewAsType(view, R.id.activity_shop_backImageButton, "field 'mBackImageButton'", ImageView.class);
        shopFragment.mCommonEditText = Utils.findRequiredViewAsType(view, R.id.activity_shop_commonEditText, "field 'mCommonEditText'", CommonEditText.class);
        shopFragment.mShareImageButton = Utils.findRequiredViewAsType(view, R.id.activity_shop_shareImageButton, "field 'mShareImageButton'", ImageButton.class);
        shopFragment.mMoreImageButton = Utils.findRequiredViewAsType(view, R.id.activity_shop_moreImageButton, "field 'mMoreImageButton'", ImageView.class);
        shopFragment.mLogoImageView = Utils.findRequiredViewAsType(view, R.id.activity_shop_logoImageView, "field 'mLogoImageView'", RoundedImageView.class);
        shopFragment.mTopImageView = Utils.findRequiredViewAsType(view, R.id.activity_shop_topImageView, "field 'mTopImageView'", ImageView.class);
        shopFragment.mNameTextView = Utils.findRequiredViewAsType(view, R.id.activity_shop_nameTextView, "field 'mNameTextView'", TextView.class);
        shopFragment.mShopNameTextView = Utils.findRequiredViewAsType(view, R.id.activity_shop_name, "field 'mShopNameTextView'", TextView.class);
        shopFragment.mFollowWrapper = Utils.findRequiredView(view, R.id.activity_shop_followWrapper, "field 'mFollowWrapper'");
        shopFragment.mFollowImageView = Utils.findRequiredViewAsType(view, R.id.activity_shop_followImageView, "field 'mFollowImageView'", ImageView.class);
        shopFragment.mFollowTextView = Utils.findRequiredViewAsType(view, R.id.activity_shop_followTextView, "field 'mFollowTextView'", TextView.class);
        shopFragment.mTabBottomIndexWrapper = Utils.findRequiredView(view, R.id.activity_shop_tabBottomIndexWrapper, "field 'mTabBottomIndexWrapper'");
        shopFragment.mTabIndexTextView = Utils.findRequiredViewAsType(view, R.id.activity_shop_tabIndexTextView, "field 'mTabIndexTextView'", TextView.class);
        shopFragment.mTabCategoryBottomTextView = Utils.findRequiredViewAsType(view, R.id.activity_shop_tabCategoryBottomTextView, "field 'mTabCategoryBottomTextView'", TextView.class);
        shopFragment.mTabInfoTextView = Utils.findRequiredViewAsType(view, R.id.activity_shop_tabInfoTextView, "field 'mTabInfoTextView'", TextView.class);
        shopFragment.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.activity_shop_appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        shopFragment.coordinatorLayout = Utils.findRequiredView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        shopFragment.textView_collection = Utils.findRequiredViewAsType(view, R.id.textView_collection, "field 'textView_collection'", TextView.class);
        shopFragment.fragment_shop_qrcode = Utils.findRequiredViewAsType(view, R.id.fragment_shop_qrcode, "field 'fragment_shop_qrcode'", ImageView.class);
        shopFragment.activity_shop_tab_bottom_wrapper = Utils.findRequiredViewAsType(view, R.id.activity_shop_tab_bottom_wrapper, "field 'activity_shop_tab_bottom_wrapper'", LinearLayout.class);
        // Resource IDs do not always follow the field names; for example, the floating cart
        // wrapper is found by activity_goods_list_cartWrapper. When editing the layout, check the
        // ID in this list rather than guessing it from the field.
        shopFragment.mFloatCartWrapper = Utils.findRequiredView(view, R.id.activity_goods_list_cartWrapper, "field 'mFloatCartWrapper'");
        shopFragment.mFloatCartNumberTextView = Utils.findRequiredViewAsType(view, R.id.cart_number_textView, "field 'mFloatCartNumberTextView'", TextView.class);
        shopFragment.imageViewSearch = Utils.findRequiredViewAsType(view, R.id.imageViewSearch, "field 'imageViewSearch'", ImageView.class);
        shopFragment.activity_shop_followerWrapper = Utils.findRequiredView(view, R.id.activity_shop_followerWrapper, "field 'activity_shop_followerWrapper'");
        shopFragment.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        shopFragment.shopTopLine = Utils.findRequiredView(view, R.id.activity_shop_top_line, "field 'shopTopLine'");
        shopFragment.serviceImageButton = Utils.findRequiredViewAsType(view, R.id.fragment_shop_serviceImageButton, "field 'serviceImageButton'", ImageButton.class);
        shopFragment.layoutService = Utils.findRequiredView(view, R.id.layoutService, "field 'layoutService'");
        shopFragment.statusBarView = Utils.findRequiredView(view, R.id.statusBarView, "field 'statusBarView'");
        // Last binding. A view added to the fragment needs a lookup line here and a matching null
        // assignment at the end of unbind.
        shopFragment.layoutNavigation = Utils.findRequiredView(view, R.id.layout_navigation, "field 'layoutNavigation'");
    }

    /**
     * Releases every view reference this binding set, so the fragment no longer holds those views
     * once it returns.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        ShopFragment shopFragment = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of passing
        // silently.
        if (shopFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, which marks this binding as spent for any later call.
        this.target = null;
        // Fields are cleared in the same order they were bound in the constructor, so the two
        // lists can be checked against each other line by line.
        shopFragment.mCollection = null;
        shopFragment.mArticle = null;
        shopFragment.mArticle1 = null;
        shopFragment.mShare = null;
        shopFragment.mTitleImageView = null;
        shopFragment.mWrapperLayout = null;
        shopFragment.mWrapperLayoutTwo = null;
        shopFragment.mContentView = null;
        shopFragment.mLinearLayout = null;
        shopFragment.mFansNumber = null;
        shopFragment.mToolbarWrapper = null;
        shopFragment.mBackImageButton = null;
        shopFragment.mCommonEditText = null;
        shopFragment.mShareImageButton = null;
        shopFragment.mMoreImageButton = null;
        shopFragment.mLogoImageView = null;
        shopFragment.mTopImageView = null;
        shopFragment.mNameTextView = null;
        shopFragment.mShopNameTextView = null;
        shopFragment.mFollowWrapper = null;
        shopFragment.mFollowImageView = null;
        shopFragment.mFollowTextView = null;
        shopFragment.mTabBottomIndexWrapper = null;
        shopFragment.mTabIndexTextView = null;
        shopFragment.mTabCategoryBottomTextView = null;
        shopFragment.mTabInfoTextView = null;
        shopFragment.mAppBarLayout = null;
        shopFragment.coordinatorLayout = null;
        shopFragment.textView_collection = null;
        shopFragment.fragment_shop_qrcode = null;
        shopFragment.activity_shop_tab_bottom_wrapper = null;
        shopFragment.mFloatCartWrapper = null;
        shopFragment.mFloatCartNumberTextView = null;
        shopFragment.imageViewSearch = null;
        shopFragment.activity_shop_followerWrapper = null;
        shopFragment.collapsingToolbarLayout = null;
        shopFragment.shopTopLine = null;
        shopFragment.serviceImageButton = null;
        shopFragment.layoutService = null;
        shopFragment.statusBarView = null;
        // From here on, every bound field in the fragment is null, so fragment code that still
        // reads one of them gets null.
        shopFragment.layoutNavigation = null;
    }
}

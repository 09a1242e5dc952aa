/*
 * Binds the view fields of ShopStreetFragment to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor first lets the parent binding fill the inherited
 * fields. It then fills the search toolbar, the three filter tabs with their text and icon views,
 * the dropdown lists and the mask layout. unbind reverses this: it nulls this class's fields
 * before handing off to the parent. The target reference serves as a one-shot flag, so a second
 * unbind fails.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class ShopStreetFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * Held only between construction and the first unbind; null afterwards marks this binding as
   * spent.
   */
  private ShopStreetFragment target;

  public ShopStreetFragment_ViewBinding(ShopStreetFragment target, View source) {
    // The parent binding runs first so the inherited views are set before this class adds its own;
    // the same target object receives both sets of fields.
    super(target, source);
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view has
    // the wrong class. The quoted field name is only used in that message, so the layout must
    // contain every one of these ids.
    target.imageView_search = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'imageView_search'", ImageView.class);
    target.mKeywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_search_search_eidttext, "field 'mKeywordEditText'", CommonEditText.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.activity_common_toolbar, "field 'toolbarSearch'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // This form checks only that the view is present, with no class check, so the field receives
    // the view as it is.
    target.fragment_shop_street_topWrapperRelativeLayout = Utils.findRequiredView(source, R.id.fragment_shop_street_topWrapperRelativeLayout, "field 'fragment_shop_street_topWrapperRelativeLayout'");
    target.mAllRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_all_relative_layout, "field 'mAllRelativeLayout'", LinearLayout.class);
    target.mNearShopRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_sortWrapperRelativeLayout, "field 'mNearShopRelativeLayout'", LinearLayout.class);
    target.mMaskRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_mask_layout, "field 'mMaskRelativeLayout'", LinearLayout.class);
    target.mIntelligentSortingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_intelligentSortingRelativeLayout, "field 'mIntelligentSortingRelativeLayout'", LinearLayout.class);
    target.mAllCategory = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_releaseRelativeLayout, "field 'mAllCategory'", LinearLayout.class);
    // The all-category tab has two dropdown lists, bound as separate RecyclerViews under the one
    // and two ids.
    target.mAllRecycleViewOne = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_sortRecyclerView_one, "field 'mAllRecycleViewOne'", RecyclerView.class);
    target.mAllRecycleViewTwo = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_sortRecyclerView_two, "field 'mAllRecycleViewTwo'", RecyclerView.class);
    target.mNearShopRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_nearShopRecyclerView, "field 'mNearShopRecycleView'", RecyclerView.class);
    target.mIntelligentSortingRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_intelligentSortingRecyclerView, "field 'mIntelligentSortingRecycleView'", RecyclerView.class);
    target.mAllTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_all_category_text_view, "field 'mAllTextView'", TextView.class);
    target.mNearShopTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_sortTextView, "field 'mNearShopTextView'", TextView.class);
    target.mIntelligentTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_filterTextView, "field 'mIntelligentTextView'", TextView.class);
    target.mAllImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_all_category_image_view, "field 'mAllImageView'", ImageView.class);
    target.mNearShopImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_sortImageView, "field 'mNearShopImageView'", ImageView.class);
    target.mIntelligentImageView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_street_filterImageView, "field 'mIntelligentImageView'", ImageView.class);
    target.toolbar_common_backImage = Utils.findRequiredView(source, R.id.toolbar_common_backImage, "field 'toolbar_common_backImage'");
    target.layoutSearch = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    target.moreMenu = Utils.findRequiredView(source, R.id.toolbar_common_more_menu, "field 'moreMenu'");
  }

  @Override
  public void unbind() {
    ShopStreetFragment target = this.target;
    // A second call to unbind throws here, because the first call has already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_search = null;
    target.mKeywordEditText = null;
    target.toolbarSearch = null;
    target.appBarLayout = null;
    target.fragment_shop_street_topWrapperRelativeLayout = null;
    target.mAllRelativeLayout = null;
    target.mNearShopRelativeLayout = null;
    target.mMaskRelativeLayout = null;
    target.mIntelligentSortingRelativeLayout = null;
    target.mAllCategory = null;
    target.mAllRecycleViewOne = null;
    target.mAllRecycleViewTwo = null;
    target.mNearShopRecycleView = null;
    target.mIntelligentSortingRecycleView = null;
    target.mAllTextView = null;
    target.mNearShopTextView = null;
    target.mIntelligentTextView = null;
    target.mAllImageView = null;
    target.mNearShopImageView = null;
    target.mIntelligentImageView = null;
    target.toolbar_common_backImage = null;
    target.layoutSearch = null;
    target.moreMenu = null;

    // Runs last, so the parent's fields are cleared after this class's, the reverse of the
    // constructor's order.
    super.unbind();
  }
}

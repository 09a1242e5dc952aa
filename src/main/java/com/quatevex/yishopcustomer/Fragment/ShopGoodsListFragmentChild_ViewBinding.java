/*
 * Binds the child goods-list fragment's category list, sort bar, filter, empty-view and
 * classic-layout views to its fields, and clears those fields again in unbind. The constructor
 * first lets the superclass binding fill its own fields from the same root view, then looks up
 * each field of this class by id. unbind works in reverse: it clears this class's fields and then
 * calls the superclass unbind. The stored target is the only state the two share, so calling
 * unbind a second time throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopGoodsListFragmentChild_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Fragment whose fields this binding fills; it is set to null on the first unbind, which is
     * how a repeated unbind is detected.
     */
    private ShopGoodsListFragmentChild target;

    /**
     * source must be the root view that contains every id listed below. Each Butter Knife lookup
     * throws IllegalStateException naming the field when the id is not found, or when the view
     * found is not of the requested class, so a layout missing any of these views fails here
     * rather than later.
     */
    public ShopGoodsListFragmentChild_ViewBinding(ShopGoodsListFragmentChild target, View source) {
        // Runs first so the fields the superclass binds are already set on target before this
        // class adds its own.
        super(target, source);
        this.target = target;
        target.mCategoryListRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_category_categoryRecyclerView, "field 'mCategoryListRecyclerView'", RecyclerView.class);
        // findRequiredView returns a plain View with no type check, so mTopWrapper, like the other
        // fields bound this way, holds a View.
        target.mTopWrapper = Utils.findRequiredView(source, R.id.fragment_goods_list_topWrapperRelativeLayout, "field 'mTopWrapper'");
        target.mShadowView = Utils.findRequiredView(source, R.id.fragment_goods_list_shadowView, "field 'mShadowView'");
        target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortRecyclerView, "field 'mSortRecyclerView'", RecyclerView.class);
        target.mOfflineView = Utils.findRequiredView(source, R.id.fragment_shop_goods_list_offlineView, "field 'mOfflineView'");
        target.mCompositeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeTextView, "field 'mCompositeTextView'", TextView.class);
        target.mFilterTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterTextView, "field 'mFilterTextView'", TextView.class);
        target.mFilterImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterImageView, "field 'mFilterImageView'", ImageView.class);
        // LinearLayout is the class checked here, so the view with this id must be a LinearLayout
        // or a subclass of it, or binding throws.
        target.mSortWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortWrapperRelativeLayout, "field 'mSortWrapperRelativeLayout'", LinearLayout.class);
        target.mSalesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesRelativeLayout, "field 'mSalesRelativeLayout'", LinearLayout.class);
        target.mSalesTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_salesTextView, "field 'mSalesTextView'", TextView.class);
        target.mReleaseRelativeLayout = Utils.findRequiredView(source, R.id.fragment_goods_list_releaseRelativeLayout, "field 'mReleaseRelativeLayout'");
        target.mReleaseTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_releaseTextView, "field 'mReleaseTextView'", TextView.class);
        target.mSortImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortImageView, "field 'mSortImageView'", ImageView.class);
        target.mSortImageViewTop = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortImageView_top, "field 'mSortImageViewTop'", ImageView.class);
        target.mCompositeSortImageView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_composite_sortImageView, "field 'mCompositeSortImageView'", ImageView.class);
        target.mCompositeSortImageViewTop = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_composite_sortImageView_top, "field 'mCompositeSortImageViewTop'", ImageView.class);
        target.mSortTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_sortTextView, "field 'mSortTextView'", TextView.class);
        target.mCompositeWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_compositeWrapperRelativeLayout, "field 'mCompositeWrapperRelativeLayout'", LinearLayout.class);
        target.mFilterWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_list_filterWrapperRelativeLayout, "field 'mFilterWrapperRelativeLayout'", LinearLayout.class);
        // empty_view_button must also be found in this same source view, or binding fails.
        target.empty_view_button = Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'empty_view_button'", Button.class);
        target.classicCategoryTwoLayout = Utils.findRequiredView(source, R.id.fragment_shop_goodslist_classic_category_two_layout, "field 'classicCategoryTwoLayout'");
        // MagicIndicator is a tab indicator widget from an outside library; the view with this id
        // must be one.
        target.classicCategoryTwoTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_tablayout, "field 'classicCategoryTwoTabLayout'", MagicIndicator.class);
        target.classicCategoryTwoAllTip = Utils.findRequiredView(source, R.id.fragment_shop_goodslist_classic_tv_alltip, "field 'classicCategoryTwoAllTip'");
        target.classicCategoryTwoIvArrowDown = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_iv_arrowdown, "field 'classicCategoryTwoIvArrowDown'", ImageView.class);
        target.classicSortLayout = Utils.findRequiredView(source, R.id.fragment_shop_goodslist_classic_sort_layout, "field 'classicSortLayout'");
        target.classicSortTvCatName = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_sort_tv_catname, "field 'classicSortTvCatName'", TextView.class);
        target.classicSortTvComprehensive = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_sort_tv_comprehensive, "field 'classicSortTvComprehensive'", TextView.class);
        target.classicSortTvSale = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_sort_tv_sale, "field 'classicSortTvSale'", TextView.class);
        target.classicSortLayoutPrice = Utils.findRequiredView(source, R.id.fragment_shop_goodslist_classic_sort_layout_price, "field 'classicSortLayoutPrice'");
        target.classicSortTvPrice = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_sort_tv_price, "field 'classicSortTvPrice'", TextView.class);
        target.classicSortPriceIvTop = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_sort_iv_price_top, "field 'classicSortPriceIvTop'", ImageView.class);
        target.classicSortPriceIvBottom = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_sort_iv_price_bottom, "field 'classicSortPriceIvBottom'", ImageView.class);
        // This is the last lookup. If any earlier lookup threw, fields after it stay unbound and
        // the constructor does not complete.
        target.classicCattwoRv = Utils.findRequiredViewAsType(source, R.id.fragment_shop_goodslist_classic_cattwo_all_rv, "field 'classicCattwoRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopGoodsListFragmentChild target = this.target;
        // A second call finds target already null and throws, so unbind must run once for each
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call to unbind is rejected by the check
        // above.
        this.target = null;
        target.mCategoryListRecyclerView = null;
        target.mTopWrapper = null;
        target.mShadowView = null;
        target.mSortRecyclerView = null;
        target.mOfflineView = null;
        target.mCompositeTextView = null;
        target.mFilterTextView = null;
        target.mFilterImageView = null;
        target.mSortWrapperRelativeLayout = null;
        target.mSalesRelativeLayout = null;
        target.mSalesTextView = null;
        target.mReleaseRelativeLayout = null;
        target.mReleaseTextView = null;
        target.mSortImageView = null;
        target.mSortImageViewTop = null;
        target.mCompositeSortImageView = null;
        target.mCompositeSortImageViewTop = null;
        target.mSortTextView = null;
        target.mCompositeWrapperRelativeLayout = null;
        target.mFilterWrapperRelativeLayout = null;
        target.empty_view_button = null;
        target.classicCategoryTwoLayout = null;
        target.classicCategoryTwoTabLayout = null;
        target.classicCategoryTwoAllTip = null;
        target.classicCategoryTwoIvArrowDown = null;
        target.classicSortLayout = null;
        target.classicSortTvCatName = null;
        target.classicSortTvComprehensive = null;
        target.classicSortTvSale = null;
        target.classicSortLayoutPrice = null;
        target.classicSortTvPrice = null;
        target.classicSortPriceIvTop = null;
        target.classicSortPriceIvBottom = null;
        target.classicCattwoRv = null;
        // Called last, mirroring the constructor where the superclass bound first; the superclass
        // then clears the fields it set.
        super.unbind();
    }
}

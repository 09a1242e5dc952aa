/*
 * Connects AttributeWholesaleFragment's view fields to views found by id in an inflated layout,
 * and clears them on unbind. Each constructor statement looks up one required id, and all but one
 * also check the view's class. unbind drops the fragment reference first, then nulls every field
 * the constructor set, and throws if called twice.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.MaxLimitRecyclerView;
import com.zhongcizx.www.R;

public class AttributeWholesaleFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private AttributeWholesaleFragment target;

    public AttributeWholesaleFragment_ViewBinding(AttributeWholesaleFragment target, View source) {
        this.target = target;

        // Uses the same header ids that AttributeLibGoodsFragment_ViewBinding binds, though here
        // the close control is looked up as an ImageView rather than a Button.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_recyclerView, "field 'mRecyclerView'", MaxLimitRecyclerView.class);
        target.mGoodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_goodsImageView, "field 'mGoodsImageView'", ImageView.class);
        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_closeButton, "field 'mCloseButton'", ImageView.class);
        // findRequiredView checks only that the id exists, so mNormalButtonLayout is assigned as a
        // plain View with no class check.
        target.mNormalButtonLayout = Utils.findRequiredView(source, R.id.fragment_attribute_addToCartLayout, "field 'mNormalButtonLayout'");
        target.mNumberWrapperRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_numberWrapperRelativeLayout, "field 'mNumberWrapperRelativeLayout'", LinearLayout.class);
        target.mAddToCartButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_addToCartButton, "field 'mAddToCartButton'", Button.class);
        target.fragment_attribute_buyNowButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_buyNowButton, "field 'fragment_attribute_buyNowButton'", Button.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_priceTextView, "field 'mPriceTextView'", TextView.class);
        target.mStockTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_stockTextView, "field 'mStockTextView'", TextView.class);
        target.mHideLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_hide_layout, "field 'mHideLayout'", LinearLayout.class);


        // Binds the step price LinearLayout, the item_cart_goods_number EditText and its minus and
        // add ImageViews. Each one is required, so a layout lacking any of them fails when this
        // constructor runs.
        target.mGoodsStepPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_step_price, "field 'mGoodsStepPrice'", LinearLayout.class);
        target.item_cart_goods_number = Utils.findRequiredViewAsType(source, R.id.item_cart_goods_number, "field 'item_cart_goods_number'", EditText.class);
        target.item_cart_goods_minus_button = Utils.findRequiredViewAsType(source, R.id.item_cart_goods_minus_button, "field 'item_cart_goods_minus_button'", ImageView.class);
        target.item_cart_goods_add_button = Utils.findRequiredViewAsType(source, R.id.item_cart_goods_add_button, "field 'item_cart_goods_add_button'", ImageView.class);

        target.textView_sku_name = Utils.findRequiredViewAsType(source,  R.id.textView_sku_name, "field 'textView_sku_name'", TextView.class);

        // Both ids must resolve to LinearLayouts; a view of another class under either id makes
        // the lookup fail.
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        target.linearlayout_single_attribute_goods = Utils.findRequiredViewAsType(source, R.id.linearlayout_single_attribute_goods, "field 'linearlayout_single_attribute_goods'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the fields be cleared after this.target is nulled.
        AttributeWholesaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the seventeen fields bound in the constructor, so the fragment keeps no reference
        // to the released views.
        target.mRecyclerView = null;
        target.mGoodsImageView = null;
        target.mCloseButton = null;
        target.mNormalButtonLayout = null;
        target.mNumberWrapperRelativeLayout = null;
        target.mAddToCartButton = null;
        target.fragment_attribute_buyNowButton = null;
        target.mPriceTextView = null;
        target.mStockTextView = null;
        target.mHideLayout = null;

        target.mGoodsStepPrice = null;
        target.item_cart_goods_number = null;
        target.item_cart_goods_minus_button = null;
        target.item_cart_goods_add_button = null;

        target.textView_sku_name = null;
        target.layoutBottom = null;

        target.linearlayout_single_attribute_goods = null;
    }
}

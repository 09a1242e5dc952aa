/*
 * Connects AttributeLibGoodsFragment's view fields to the views inside an inflated layout and
 * disconnects them again. The constructor looks up each id in source and assigns the result to the
 * matching fragment field. unbind nulls those same fields and drops the fragment reference, so it
 * may be called only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.MaxLimitRecyclerView;
import com.zhongcizx.www.R;

public class AttributeLibGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private AttributeLibGoodsFragment target;

    public AttributeLibGoodsFragment_ViewBinding(AttributeLibGoodsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // from source or the view is not of the given class, so every id here must exist in the
        // layout passed as source.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_recyclerView, "field 'mRecyclerView'", MaxLimitRecyclerView.class);
        target.mGoodsImageView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_goodsImageView, "field 'mGoodsImageView'", ImageView.class);
        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_closeButton, "field 'mCloseButton'", Button.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_priceTextView, "field 'mPriceTextView'", TextView.class);
        target.mMinusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'mMinusButton'", ImageView.class);
        target.mPlusButton = Utils.findRequiredViewAsType(source, R.id.plus_button, "field 'mPlusButton'", ImageView.class);
        target.mSelectedTextView = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_selectedTextView, "field 'mSelectedTextView'", TextView.class);

        target.mHideLayout = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_hide_layout, "field 'mHideLayout'", LinearLayout.class);

        target.mDisableButton = Utils.findRequiredViewAsType(source, R.id.fragment_attribute_disableButton, "field 'mDisableButton'", Button.class);
    }

    @Override
    public void unbind() {
        AttributeLibGoodsFragment target = this.target;
        // A second unbind throws instead of running again on a fragment that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same nine fields the constructor set, so the fragment keeps no reference to
        // the released views.
        target.mRecyclerView = null;
        target.mGoodsImageView = null;
        target.mCloseButton = null;
        target.mPriceTextView = null;
        target.mMinusButton = null;
        target.mPlusButton = null;
        target.mSelectedTextView = null;

        target.mHideLayout = null;

        target.mDisableButton = null;
    }
}

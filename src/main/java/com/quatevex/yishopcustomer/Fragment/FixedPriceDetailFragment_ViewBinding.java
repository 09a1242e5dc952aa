/*
 * Binds the total, offer, buy-now and add-to-cart views onto FixedPriceDetailFragment after the
 * base class has bound the shared list views; unbind clears these four fields first and then lets
 * the base class clear its own.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FixedPriceDetailFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private FixedPriceDetailFragment target;

    public FixedPriceDetailFragment_ViewBinding(FixedPriceDetailFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails with a message
        // naming the field.
        target.mTextViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.fragment_fixed_price_detail_textViewTotalPrice, "field 'mTextViewTotalPrice'", TextView.class);
        target.mTextViewOffer = Utils.findRequiredViewAsType(source, R.id.fragment_fixed_price_detail_textViewOffer, "field 'mTextViewOffer'", TextView.class);
        target.mTextViewBuyNow = Utils.findRequiredViewAsType(source, R.id.fragment_fixed_price_detail_textViewBuyNow, "field 'mTextViewBuyNow'", TextView.class);
        target.mTextViewAddToCart = Utils.findRequiredViewAsType(source, R.id.fragment_fixed_price_detail_textViewAddToCart, "field 'mTextViewAddToCart'", TextView.class);
    }

    @Override
    public void unbind() {
        FixedPriceDetailFragment target = this.target;
        // A second unbind throws here, before the base class is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTextViewTotalPrice = null;
        target.mTextViewOffer = null;
        target.mTextViewBuyNow = null;
        target.mTextViewAddToCart = null;


        super.unbind();
    }
}

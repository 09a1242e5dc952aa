/*
 * Binds the total-price title TextView into IntegralCheckoutFragment on top of the parent
 * CheckoutFragment bindings, and clears it on unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class IntegralCheckoutFragment_ViewBinding extends CheckoutFragment_ViewBinding {
    private IntegralCheckoutFragment target;

    public IntegralCheckoutFragment_ViewBinding(IntegralCheckoutFragment target, View resource) {
        super(target, resource);
        this.target = target;
        // findRequiredViewAsType throws if the layout lacks this id, and the error names the
        // field.
        target.totalPriceTitleTv = Utils.findRequiredViewAsType(resource, R.id.fragment_checkout_totalPriceTitleTextView, "field 'totalPriceTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralCheckoutFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.totalPriceTitleTv = null;
            super.unbind();
        }
    }
}

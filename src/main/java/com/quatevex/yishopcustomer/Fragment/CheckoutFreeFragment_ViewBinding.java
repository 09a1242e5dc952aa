/*
 * Binds CheckoutFreeFragment's four view fields in its layout and nulls them in unbind. It reuses
 * ids from the checkout layout, such as fragment_checkout_recyclerView, so this fragment's own
 * layout must still carry all four.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CheckoutFreeFragment_ViewBinding implements Unbinder {
    private CheckoutFreeFragment target;

    public CheckoutFreeFragment_ViewBinding(CheckoutFreeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_totalPriceTextView, "field 'mTotalPriceTextView'", TextView.class);
        // The submit view is untyped here, so any View under that id satisfies the binding.
        target.mSubmitOrderButton = Utils.findRequiredView(source, R.id.fragment_checkout_submitOrderButton, "field 'mSubmitOrderButton'");
        target.fullView = Utils.findRequiredView(source, R.id.fullView, "field 'fullView'");
    }

    @Override
    public void unbind() {
        CheckoutFreeFragment target = this.target;
        // The target field is the only record of whether binding is live, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTotalPriceTextView = null;
        target.mSubmitOrderButton = null;
        target.fullView = null;
    }
}

/*
 * Binds CheckoutFragment's view fields to views in its inflated layout and releases them in
 * unbind. All lookups are required, so a layout missing any of these ids fails as soon as the
 * binding is built. unbind may be called only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CheckoutFragment_ViewBinding implements Unbinder {
    private CheckoutFragment target;

    public CheckoutFragment_ViewBinding(CheckoutFragment target, View source) {
        this.target = target;

        // Typed lookups fail if the view's class differs; for example, this id must be an androidx
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mAddressFloatLayout = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_float_layout, "field 'mAddressFloatLayout'", LinearLayout.class);
        target.mAddressFloatTv = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_address_float_tv, "field 'mAddressFloatTv'", TextView.class);
        target.mTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_totalPriceTextView, "field 'mTotalPriceTextView'", TextView.class);
        // The submit control is checked only as a TextView, so the layout may use a Button or any
        // other TextView subclass for it.
        target.mSubmitOrderButton = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_submitOrderButton, "field 'mSubmitOrderButton'", TextView.class);
        // fullView and layoutFloat are untyped, so any View satisfies them.
        target.fullView = Utils.findRequiredView(source, R.id.fullView, "field 'fullView'");
        target.layoutOtherStore = Utils.findRequiredViewAsType(source, R.id.layoutOtherStore, "field 'layoutOtherStore'", LinearLayout.class);
        target.tv_switch_store = Utils.findRequiredViewAsType(source, R.id.tv_switch_store, "field 'tv_switch_store'", TextView.class);
        target.layoutFloat = Utils.findRequiredView(source, R.id.layoutFloat, "field 'layoutFloat'");
    }

    @Override
    public void unbind() {
        CheckoutFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mAddressFloatLayout = null;
        target.mAddressFloatTv = null;
        target.mTotalPriceTextView = null;
        target.mSubmitOrderButton = null;
        target.fullView = null;
        target.layoutOtherStore = null;
        target.tv_switch_store = null;
        target.layoutFloat = null;
    }
}

/*
 * Looks up six views of the cart fragment in the given layout and stores them on the fragment's
 * fields, after the base list binding has done its own lookups; unbind clears them again. Each
 * field is bound once per binding instance, and the target reference marks whether the binding is
 * still live.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ReachbuyCartFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private ReachbuyCartFragment target;

    public ReachbuyCartFragment_ViewBinding(ReachbuyCartFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // message names the field, so the layout and the fields must stay in step.
        target.mGoodsSelectPrice = Utils.findRequiredViewAsType(source, R.id.fragment_cart_total_price, "field 'mGoodsSelectPrice'", TextView.class);
        target.mCheckoutButton = Utils.findRequiredViewAsType(source, R.id.fragment_cart_checkout_button, "field 'mCheckoutButton'", TextView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.fragment_cart_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", Button.class);
        target.imageViewBack = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack'");
        target.linearlayout_go_order_list = Utils.findRequiredView(source, R.id.linearlayout_go_order_list, "field 'linearlayout_go_order_list'");
    }

    @Override
    public void unbind() {
        ReachbuyCartFragment target = this.target;
        // A second call throws; this class's fields are cleared before super.unbind, so the base
        // binding clears its own last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsSelectPrice = null;
        target.mCheckoutButton = null;
        target.mBottomLayout = null;
        target.mLoginButton = null;

        target.imageViewBack = null;
        target.linearlayout_go_order_list = null;
        super.unbind();
    }
}

/*
 * Binds the views of the cart layout into fields of a CartFreeFragment and later clears them. The
 * constructor first lets the parent binding run on the same target and source. It then looks up
 * each view by its resource id in source and stores it on the target. unbind nulls those same
 * fields and then calls the parent's unbind. Call unbind only after the constructor and only once,
 * because a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CartFreeFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Set in the constructor and nulled by the first unbind, so it also records whether the
     * bindings were already cleared.
     */
    private CartFreeFragment target8;

    public CartFreeFragment_ViewBinding(CartFreeFragment target, View source) {
        super(target, source);
        this.target8 = target;
        // Each lookup throws if the id is missing from source. The AsType lookups also throw if
        // the view is not of the given class, so a layout lacking any of these views fails here
        // rather than later.
        target.imageView_back = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageView_back'");
        target.mGoodsSelectPrice = Utils.findRequiredViewAsType(source, R.id.fragment_cart_total_price, "field 'mGoodsSelectPrice'", TextView.class);
        target.mCheckoutButton = Utils.findRequiredViewAsType(source, R.id.fragment_cart_checkout_button, "field 'mCheckoutButton'", TextView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.fragment_cart_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        target.mClearButton = Utils.findRequiredViewAsType(source, R.id.fragment_cart_delete_all_button, "field 'mClearButton'", TextView.class);
        target.mLoginLayout = Utils.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'");
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", Button.class);
        target.fragment_cart_back = Utils.findRequiredView(source, R.id.fragment_cart_back, "field 'fragment_cart_back'");
        target.linearlayout_go_order_list = Utils.findRequiredView(source, R.id.linearlayout_go_order_list, "field 'linearlayout_go_order_list'");
    }

    @Override
    public void unbind() {
        CartFreeFragment target = this.target8;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target8 = null;
        target.imageView_back = null;
        target.mGoodsSelectPrice = null;
        target.mCheckoutButton = null;
        target.mBottomLayout = null;
        target.mClearButton = null;
        target.mLoginLayout = null;
        target.mLoginButton = null;
        target.fragment_cart_back = null;
        target.linearlayout_go_order_list = null;
        // Runs after this class's fields are cleared, so the parent binding's own cleanup comes
        // last.
        super.unbind();
    }
}

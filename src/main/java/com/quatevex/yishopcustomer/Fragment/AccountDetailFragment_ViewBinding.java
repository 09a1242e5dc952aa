/*
 * Extends the base list fragment's binding to also bind the tv_shop_integral text view. The
 * superclass binds and clears the shared fields, and this class handles only its own field.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AccountDetailFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * A separate field from the parent binding's own target reference, so each class tracks its
     * cleared state on its own.
     */
    private AccountDetailFragment target2;

    public AccountDetailFragment_ViewBinding(AccountDetailFragment target2, View source) {
        super(target2, source);
        this.target2 = target2;

        target2.tvShopIntegral = Utils.findRequiredViewAsType(source, R.id.tv_shop_integral
                , "field 'tvShopIntegral'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountDetailFragment target2 = this.target2;
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target2.tvShopIntegral = null;

        // The subclass field is cleared first, then super.unbind clears the inherited bindings.
        super.unbind();
    }
}

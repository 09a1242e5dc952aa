/*
 * Extends the list fragment's binding with one TextView lookup. The constructor lets the parent
 * bind its fields first, then binds tvShopIntegral. unbind clears this field before calling the
 * parent's unbind, and a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CheckShopsIntegralFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private CheckShopsIntegralFragment target;

    public CheckShopsIntegralFragment_ViewBinding(CheckShopsIntegralFragment target, View view) {
        super(target, view);
        this.target = target;

        target.tvShopIntegral = Utils.findRequiredViewAsType(view, R.id.tv_shop_integral, "field 'tvShopIntegral'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckShopsIntegralFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw here before the parent is touched
        // again.
        this.target = null;

        target.tvShopIntegral = null;

        super.unbind();
    }
}

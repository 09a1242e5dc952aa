/*
 * Connects SelectShopDialog's four view fields to the views in its layout and clears them on
 * unbind. The cancel and switch views are found with findRequiredView as plain Views, while the
 * shop name and address are found and type-checked as TextViews.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class SelectShopDialog_ViewBinding implements Unbinder {
    private SelectShopDialog target;

    public SelectShopDialog_ViewBinding(SelectShopDialog target, View source) {
        this.target = target;

        // Held as plain View, so no cast is made, but the lookup still throws if the id is
        // missing.
        target.fragment_cancel = Utils.findRequiredView(source, R.id.fragment_cancel, "field 'fragment_cancel'");
        target.fragment_switch = Utils.findRequiredView(source, R.id.fragment_switch, "field 'fragment_switch'");
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        target.textView_shop_address = Utils.findRequiredViewAsType(source, R.id.textView_shop_address, "field 'textView_shop_address'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectShopDialog target = this.target;
        // Unbinding a second time throws because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to its views once unbound.
        target.fragment_cancel = null;
        target.fragment_switch = null;
        target.shopName = null;
        target.textView_shop_address = null;
    }
}

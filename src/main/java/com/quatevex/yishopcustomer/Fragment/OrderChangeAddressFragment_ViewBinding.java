/*
 * Links this fragment's tvSubmit field to the tv_submit view after the superclass binds its own
 * views; unbind clears the field and the target and throws if called a second time.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderChangeAddressFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private OrderChangeAddressFragment target;

    public OrderChangeAddressFragment_ViewBinding(OrderChangeAddressFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderChangeAddressFragment target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // The fragment's own field is cleared before the superclass clears the fields it bound.
        target.tvSubmit = null;

        super.unbind();
    }
}

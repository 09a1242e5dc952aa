/*
 * Links three fields of OrderDetailFragment to views in its layout: the buttons container, the
 * button layout and the order status text, after the superclass binds its own views.
 * findRequiredViewAsType is given each field's name, and unbind nulls the same fields, then hands
 * on to the superclass.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class OrderDetailFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private OrderDetailFragment target;

    public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.linearlayout_buttons = Utils.findRequiredViewAsType(source, R.id.linearlayout_buttons, "field 'linearlayout_buttons'", LinearLayout.class);
        target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_detail_button_layout, "field 'mButtonLayout'", LinearLayout.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailFragment target = this.target;

        // A null target means unbind already ran, so a second call fails with an
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is dropped first, so any later unbind call on this binding fails at the check
        // above.
        this.target = null;

        target.linearlayout_buttons = null;
        target.mButtonLayout = null;
        target.tvOrderStatus = null;

        super.unbind();
    }
}

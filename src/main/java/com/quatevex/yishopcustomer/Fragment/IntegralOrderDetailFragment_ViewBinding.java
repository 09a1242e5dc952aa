/*
 * Binds the detail fragment's views ButterKnife-style. The constructor lets the parent binder bind
 * its views and then looks up the three views declared here; unbind clears them before delegating
 * to the parent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class IntegralOrderDetailFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private IntegralOrderDetailFragment target;

    public IntegralOrderDetailFragment_ViewBinding(IntegralOrderDetailFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // fragment_order_detail must contain all three.
        target.linearlayout_buttons = Utils.findRequiredViewAsType(source, R.id.linearlayout_buttons, "field 'linearlayout_buttons'", LinearLayout.class);
        target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.fragment_order_detail_button_layout, "field 'mButtonLayout'", LinearLayout.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralOrderDetailFragment target = this.target;
        // A second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearlayout_buttons = null;
        target.mButtonLayout = null;
        target.tvOrderStatus = null;
        super.unbind();
    }
}

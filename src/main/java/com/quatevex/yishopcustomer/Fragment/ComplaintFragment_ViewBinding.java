/*
 * Binds ComplaintFragment's annotated view fields from the inflated root and releases them again.
 * The constructor looks up each id and assigns it to the matching field. unbind nulls the target
 * reference and every field, so it can run only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.zhongcizx.www.R;

public class ComplaintFragment_ViewBinding implements Unbinder {
    private ComplaintFragment target;

    /**
     * findRequiredViewAsType throws if the id is missing from the layout or has the wrong view
     * class; the quoted field name appears in that error message.
     */
    public ComplaintFragment_ViewBinding(ComplaintFragment target, View source) {
        this.target = target;

        target.shopName = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_shop_name, "field 'shopName'", TextView.class);
        target.orderSn = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_order_sn, "field 'orderSn'", TextView.class);
        target.shippingFee = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_shipping_fee, "field 'shippingFee'", TextView.class);
        target.totalFee = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_total, "field 'totalFee'", TextView.class);
        target.addTime = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_add_time, "field 'addTime'", TextView.class);
        target.complaintReason = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_reason, "field 'complaintReason'", TextView.class);
        // Only the View type is needed here, so this row is fetched without a class check.
        target.layout_complaint_reason = Utils.findRequiredView(source, R.id.layout_complaint_reason, "field 'layout_complaint_reason'");
        target.complaintDesc = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_desc, "field 'complaintDesc'", CommonEditText.class);
        target.complaintPhone = Utils.findRequiredViewAsType(source, R.id.fragment_complaint_phone, "field 'complaintPhone'", CommonEditText.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'confirmButton'", TextView.class);
        target.pictureDisplayView = Utils.findRequiredViewAsType(source, R.id.picture_display_view, "field 'pictureDisplayView'", PictureDisplayView.class);
    }

    @Override
    public void unbind() {
        ComplaintFragment target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws instead of
        // clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shopName = null;
        target.orderSn = null;
        target.shippingFee = null;
        target.totalFee = null;
        target.addTime = null;
        target.complaintReason = null;
        target.layout_complaint_reason = null;
        target.complaintDesc = null;
        target.complaintPhone = null;
        target.confirmButton = null;
        target.pictureDisplayView = null;
    }
}

/*
 * Connects TransferVoucherDialog's two image-view fields to views found under a source view, and
 * clears them again on unbind.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class TransferVoucherDialog_ViewBinding implements Unbinder {
    private TransferVoucherDialog target;

    public TransferVoucherDialog_ViewBinding(TransferVoucherDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has another type, so the
        // layout must contain both image views.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivVoucher= Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    }

    @Override
    public void unbind() {
        TransferVoucherDialog target = this.target;
        // The first unbind clears target, so any later unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivVoucher=null;
    }
}

/*
 * Binds a CashBackDialog's top layout, subtitle, list, tip text, check text and close image
 * through ButterKnife, each looked up by id with a class check, and nulls all six fields in
 * unbind. The dialog attaches its own listeners, so unbind has none to remove.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CashBackDialog_ViewBinding implements Unbinder {
    private CashBackDialog target;

    /**
     * Must be constructed after the dialog's content view exists under source. The first missing
     * or mistyped view throws, and the message names its field.
     */
    public CashBackDialog_ViewBinding(CashBackDialog target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.dialog_order_back_topLayout, "field 'topLayout'", RelativeLayout.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dialog_order_back_subtitleText, "field 'subtitleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.dialog_order_back_tipTextView, "field 'tipText'", TextView.class);
        target.checkText = Utils.findRequiredViewAsType(source, R.id.dialog_order_back_checkTextView, "field 'checkText'", TextView.class);
        target.closeImageView = Utils.findRequiredViewAsType(source, R.id.dialog_order_back_closeImageView, "field 'closeImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CashBackDialog target = this.target;
        // Unbind works only once: a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLayout = null;
        target.subtitleText = null;
        target.recyclerView = null;
        target.tipText = null;
        target.checkText = null;
        target.closeImageView = null;
    }
}

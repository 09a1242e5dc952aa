/*
 * Binds the three text views of the balance-payment result screen, showing the result, amount and
 * shop name, into the fragment, and nulls them on unbind. Each lookup is required, so a missing id
 * makes the constructor throw.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BalancePayResultFragment_ViewBinding implements Unbinder {
    private BalancePayResultFragment target;

    public BalancePayResultFragment_ViewBinding(final BalancePayResultFragment target, View source) {
        this.target = target;
        target.textViewPayResult = (TextView) Utils.findRequiredViewAsType(source, R.id.textViewPayResult, "field 'textViewPayResult'", TextView.class);
        target.textViewPayAmount =(TextView) Utils.findRequiredViewAsType(source, R.id.textViewPayAmount, "field 'textViewPayAmount'", TextView.class);
        target.textViewShopName = (TextView) Utils.findRequiredViewAsType(source, R.id.textViewShopName, "field 'textViewShopName'", TextView.class);
    }

    @Override
    public void unbind() {
        BalancePayResultFragment target = this.target;
        // A second unbind finds the target already null and throws, because the target is cleared
        // before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textViewPayResult = null;
        target.textViewPayAmount = null;
        target.textViewShopName = null;
    }
}

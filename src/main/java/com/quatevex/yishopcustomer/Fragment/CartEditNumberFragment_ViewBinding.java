/*
 * Fills the five CartEditNumberFragment fields (cancel, confirm, text field, plus and minus) from
 * the layout by id when constructed, and sets all of them back to null in unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CartEditNumberFragment_ViewBinding implements Unbinder {
    private CartEditNumberFragment target;

    public CartEditNumberFragment_ViewBinding(CartEditNumberFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view of the wrong class fails
        // right here, while binding, and not later in the fragment.
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.fragment_cart_edit_number_cancel, "field 'cancelButton'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.fragment_cart_edit_number_confirm, "field 'confirmButton'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.fragment_cart_edit_number_editText, "field 'editText'", EditText.class);
        target.addNumber = Utils.findRequiredViewAsType(source, R.id.fragment_cart_edit_number_add, "field 'addNumber'", TextView.class);
        target.reduceNumber = Utils.findRequiredViewAsType(source, R.id.fragment_cart_edit_number_reduce, "field 'reduceNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        CartEditNumberFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws IllegalStateException
        // and no field is touched twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelButton = null;
        target.confirmButton = null;
        target.editText = null;
        target.addNumber = null;
        target.reduceNumber = null;
    }
}

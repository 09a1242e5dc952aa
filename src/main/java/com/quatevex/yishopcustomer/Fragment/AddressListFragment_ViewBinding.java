/*
 * Binds the bottom_button view to the fragment's mAddButton after the parent binding has bound its
 * own views. Unbinding clears that field before the parent unbinds, and a second unbind call
 * throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AddressListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private AddressListFragment target;

    public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mAddButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mAddButton'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressListFragment target = this.target;
        // The target is nulled on the first unbind, so any later call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddButton = null;

        super.unbind();
    }
}

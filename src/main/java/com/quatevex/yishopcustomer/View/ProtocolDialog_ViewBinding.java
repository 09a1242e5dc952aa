/*
 * Connects ProtocolDialog's three text fields to the views in its layout and later clears them.
 * The constructor looks up each id in the source view, checks that it is a TextView and writes it
 * into the dialog's field, and unbind undoes that once.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
    private ProtocolDialog target;

    public ProtocolDialog_ViewBinding(ProtocolDialog target, View source) {
        this.target = target;

        // Throws if the id is absent from source or the view isn't a TextView, naming the quoted
        // field in the message.
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
        target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
        target.tv_disagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tv_disagree'", TextView.class);
    }

    @Override
    public void unbind() {
        ProtocolDialog target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_header = null;
        target.tv_agree = null;
        target.tv_disagree = null;
    }
}

/*
 * Looks up four required views in the source view by resource id and stores them on a
 * ContractListFragment, after the CommonSimpleListFragment binding has bound its own fields;
 * unbind clears those four fields and then hands off to the superclass unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ContractListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private ContractListFragment target;

    public ContractListFragment_ViewBinding(ContractListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mCancel = Utils.findRequiredViewAsType(source, R.id.fragment_popup_list_cancel_button, "field 'mCancel'", Button.class);
        target.btn_close = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'");
        target.fragment_popup_list_title = Utils.findRequiredViewAsType(source, R.id.fragment_popup_list_title, "field 'fragment_popup_list_title'", TextView.class);
        target.relativeLayout_root = Utils.findRequiredView(source, R.id.relativeLayout_root, "field 'relativeLayout_root'");
    }

    @Override
    public void unbind() {
        ContractListFragment target = this.target;
        // A second unbind call finds target already null and throws, so each binding instance can
        // be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancel = null;
        target.btn_close = null;
        target.fragment_popup_list_title = null;
        target.relativeLayout_root = null;

        super.unbind();
    }
}

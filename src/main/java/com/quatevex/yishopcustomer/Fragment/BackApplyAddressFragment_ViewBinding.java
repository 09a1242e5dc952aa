/*
 * Extends the shared list binding with BackApplyAddressFragment's own four views. super binds the
 * base fragment's views, and then the constructor binds the add button, close view, title and
 * root. unbind clears these four first, then lets super clear its own, and throws if run twice.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BackApplyAddressFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Kept apart from the superclass's reference so each level can check and clear its own.
     */
    private BackApplyAddressFragment target3;

    public BackApplyAddressFragment_ViewBinding(BackApplyAddressFragment target3, View source) {
        super(target3, source);
        this.target3 = target3;

        target3.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.fragment_popup_list_cancel_button,"field 'btnAddAddress'", Button.class);
        // closeView and relativeLayout_root are looked up without a class check and assigned as
        // plain Views.
        target3.closeView = Utils.findRequiredView(source, R.id.btn_close, "field 'closeView'");
        target3.fragment_popup_list_title = Utils.findRequiredViewAsType(source, R.id.fragment_popup_list_title,"field 'fragment_popup_list_title'", TextView.class);
        target3.relativeLayout_root = Utils.findRequiredView(source, R.id.relativeLayout_root, "field 'relativeLayout_root'");
    }

    @Override
    public void unbind() {
        BackApplyAddressFragment target3 = this.target3;
        if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target3.btnAddAddress = null;
        target3.closeView = null;
        target3.fragment_popup_list_title = null;
        target3.relativeLayout_root = null;

        super.unbind();
    }
}

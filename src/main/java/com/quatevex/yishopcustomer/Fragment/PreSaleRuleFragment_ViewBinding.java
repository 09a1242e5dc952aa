/*
 * Connects PreSaleRuleFragment's annotated fields to views in an inflated layout. The constructor
 * looks up each id in source and assigns it directly to the fragment's package-private fields, and
 * unbind clears them again. findRequiredView and findRequiredViewAsType throw if an id is absent
 * or of the wrong type, naming the field in the message.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PreSaleRuleFragment_ViewBinding implements Unbinder {
    private PreSaleRuleFragment target;

    public PreSaleRuleFragment_ViewBinding(PreSaleRuleFragment target, View source) {
        this.target = target;

        target.btnClose = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
        target.cancleButton = Utils.findRequiredView(source, R.id.fragment_popup_list_cancel_button, "field 'cancleButton'");
        target.rootLayout = Utils.findRequiredView(source, R.id.relativeLayout_root, "field 'rootLayout'");
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.fragment_popup_list_title, "field 'titleTv'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PreSaleRuleFragment target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.cancleButton = null;
        target.rootLayout = null;
        target.infoTv = null;
        target.titleTv = null;
        target.bottomLayout = null;
    }
}

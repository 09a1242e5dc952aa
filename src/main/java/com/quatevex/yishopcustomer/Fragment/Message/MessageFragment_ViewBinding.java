/*
 * Binds MessageFragment's login button, control bar and its four controls from the fragment's root
 * view by resource id, after the superclass binding has done its part, and clears those fields on
 * unbind. Each lookup carries the field's name, which ButterKnife uses in its error when a
 * required view is missing from the layout.
 */
package com.quatevex.yishopcustomer.Fragment.Message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;
import com.zhongcizx.www.R;

public class MessageFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
     */
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        super(target, source);

        this.target = target;

        target.loginButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'loginButton'", Button.class);
        target.controlLayout = Utils.findRequiredView(source, R.id.controlLayout, "field 'controlLayout'");
        target.controlSelectIv = Utils.findRequiredViewAsType(source, R.id.fragment_message_iv_selectAll, "field 'controlSelectIv'", ImageView.class);
        target.controlCheckAllTv = Utils.findRequiredViewAsType(source, R.id.fragment_message_control_tv_checkAll, "field 'controlCheckAllTv'", TextView.class);
        target.controlReadTv = Utils.findRequiredViewAsType(source, R.id.fragment_message_control_tv_read, "field 'controlReadTv'", TextView.class);
        target.controlDeleteTv = Utils.findRequiredViewAsType(source, R.id.fragment_message_control_tv_delete, "field 'controlDeleteTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // Calling unbind a second time throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginButton = null;
        target.controlLayout = null;
        target.controlSelectIv = null;
        target.controlCheckAllTv = null;
        target.controlReadTv = null;
        target.controlDeleteTv = null;

        // The superclass clears its own fields after this class's fields are cleared.
        super.unbind();
    }
}

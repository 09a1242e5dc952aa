/*
 * Binds two TextViews and a plain View from an inflated layout to fields of a
 * GroupOnRulesFragment, and unbind nulls them once, throwing if called again.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GroupOnRulesFragment_ViewBinding implements Unbinder {
    private GroupOnRulesFragment target;

    public GroupOnRulesFragment_ViewBinding(GroupOnRulesFragment target, View source) {
        this.target = target;

        target.mTextViewOne = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextViewOne'", TextView.class);
        target.mTextViewTwo = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mTextViewTwo'", TextView.class);
        // Looked up as a plain View, so no type check is applied to this field.
        target.linearlayout_rule = Utils.findRequiredView(source, R.id.linearlayout_rule, "field 'linearlayout_rule'");
    }

    @Override
    public void unbind() {
        GroupOnRulesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind reaches the exception above.
        this.target = null;

        target.mTextViewOne = null;
        target.mTextViewTwo = null;
        target.linearlayout_rule = null;
    }
}

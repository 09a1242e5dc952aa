/*
 * Binds topic_bg_rv into TopicFragment.bgRecyclerView on top of the base template bindings. unbind
 * clears that field before the base bindings, and a second unbind throws IllegalStateException
 * because the target is already null.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class TopicFragment_ViewBinding extends CommonTemplateFragment_ViewBinding {
    private TopicFragment target;

    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        super(target, source);

        this.target = target;

        target.bgRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_bg_rv, "field 'bgRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgRecyclerView = null;

        super.unbind();
    }
}

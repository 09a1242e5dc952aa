/*
 * Fills and clears the single recyclerView field of NewsTwoViewHolder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class NewsTwoViewHolder_ViewBinding implements Unbinder {
    private NewsTwoViewHolder target;

    public NewsTwoViewHolder_ViewBinding(NewsTwoViewHolder target, View source) {
        this.target = target;

        // This lookup is required, so a missing id or a view that is not a RecyclerView throws
        // IllegalStateException inside NewsTwoViewHolder's constructor.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_news_two_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsTwoViewHolder target = this.target;
        // unbind runs once, and a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}

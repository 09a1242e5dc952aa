/*
 * Binds IndexLimitViewHolder's inner RecyclerView, countdown view and countdown layout from the
 * source view, and clears them on unbind. All three are required lookups, so a layout missing any
 * of them makes the constructor throw before the holder's own setup runs.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CustomCountdownView;
import com.zhongcizx.www.R;

public class IndexLimitViewHolder_ViewBinding implements Unbinder {
    private IndexLimitViewHolder target;

    public IndexLimitViewHolder_ViewBinding(IndexLimitViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_simple_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mCvCountdownViewTestHasBg = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTestHasBg, "field 'mCvCountdownViewTestHasBg'", CustomCountdownView.class);
        target.layoutCountdown = Utils.findRequiredView(source, R.id.layoutCountdown, "field 'layoutCountdown'");
    }

    @Override
    public void unbind() {
        IndexLimitViewHolder target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mCvCountdownViewTestHasBg = null;
        target.layoutCountdown = null;
    }
}

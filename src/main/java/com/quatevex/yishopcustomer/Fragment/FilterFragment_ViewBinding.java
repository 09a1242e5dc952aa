/*
 * Fills FilterFragment's list and its clear and confirm buttons from the inflated layout, and
 * nulls them on unbind so the fragment no longer refers to those views.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FilterFragment_ViewBinding implements Unbinder {
    private FilterFragment target;

    public FilterFragment_ViewBinding(FilterFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so a wrong layout fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_filter_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mClearButton = Utils.findRequiredViewAsType(source, R.id.fragment_filter_clearButton, "field 'mClearButton'", Button.class);
        target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.fragment_filter_confirmButton, "field 'mConfirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        FilterFragment target = this.target;
        // Clearing target first means a repeated unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mClearButton = null;
        target.mConfirmButton = null;
    }
}

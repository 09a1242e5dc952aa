/*
 * Binds the back-detail fragment's single RecyclerView from the inflated view and nulls it on
 * unbind; a second unbind throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

/**
 * 退货退款详情
 */

public class BackDetailFragment_ViewBinding implements Unbinder {
    private BackDetailFragment target;

    public BackDetailFragment_ViewBinding(final BackDetailFragment target, View source) {
        this.target = target;
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.fragment_back_detail_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BackDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the field, so later unbind calls fail the null check.
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}

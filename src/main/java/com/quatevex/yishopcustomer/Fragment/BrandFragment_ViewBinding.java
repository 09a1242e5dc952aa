/*
 * Fills BrandFragment's two RecyclerView fields from the layout by id when constructed, and sets
 * them back to null in unbind. A second unbind throws IllegalStateException, because the first
 * call already cleared the target.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BrandFragment_ViewBinding implements Unbinder {
    private BrandFragment target;

    public BrandFragment_ViewBinding(BrandFragment target, View source) {
        this.target = target;

        target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_brand_title_recyclerView, "field 'mTitleRecyclerView'", RecyclerView.class);
        target.mBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_brand_recyclerView, "field 'mBrandRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandFragment target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleRecyclerView = null;
        target.mBrandRecyclerView = null;
    }
}

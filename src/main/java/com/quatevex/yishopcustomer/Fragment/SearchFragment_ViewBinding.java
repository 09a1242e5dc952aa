/*
 * Copies the views for a SearchFragment out of the source view into its fields: a RecyclerView,
 * two TextViews and a plain View. Unbind sets those same four fields back to null, and calling it
 * a second time throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Each required lookup fails at binding time if its id is missing from source or has the
        // wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mShop = Utils.findRequiredViewAsType(source, R.id.search_pop_layout_one, "field 'mShop'", TextView.class);
        target.mGoods = Utils.findRequiredViewAsType(source, R.id.search_pop_layout_two, "field 'mGoods'", TextView.class);
        // A plain findRequiredView does no type cast, so searchTabWindow is held only as a View.
        target.searchTabWindow = Utils.findRequiredView(source,R.id.fragment_search_window,"field 'searchTabWindow'");
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // The target is cleared right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mShop = null;
        target.mGoods = null;
        target.searchTabWindow = null;
    }
}

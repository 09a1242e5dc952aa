/*
 * Fills and clears the single recyclerView field of ShopStreetViewHolder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopStreetViewHolder_ViewBinding implements Unbinder {
    private ShopStreetViewHolder target;

    public ShopStreetViewHolder_ViewBinding(ShopStreetViewHolder target, View source) {
        this.target = target;

        // This lookup is required and throws IllegalStateException if the id is absent or the view
        // is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_shop_street_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopStreetViewHolder target = this.target;
        // unbind runs once. target is cleared first, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}

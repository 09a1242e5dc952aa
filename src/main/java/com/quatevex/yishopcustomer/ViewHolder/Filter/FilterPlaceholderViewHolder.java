/*
 * Wraps an item view that has no bound children, for a list row that needs no per-item setup.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FilterPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public FilterPlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}

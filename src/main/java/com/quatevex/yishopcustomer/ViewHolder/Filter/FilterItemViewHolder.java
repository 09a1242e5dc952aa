/*
 * ButterKnife binds the choice view in the constructor. The field is required, so the row layout
 * must contain fragment_filter_item_textView, and that view must be a FilterCheckBox.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.View.FilterCheckBox;
import com.zhongcizx.www.R;

/**
 * One choice of a filter group, a FilterCheckBox.
 */
public class FilterItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_filter_item_textView)
    public FilterCheckBox textView;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

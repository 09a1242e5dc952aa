/*
 * Holds the two editable fields of a filter row, one for a minimum and one for a maximum value;
 * the constructor binds both from the item view, so they are set once construction finishes.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class FilterInputViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_filter_input_minimumEditText)
    public CommonEditText minimumEditText;

    @BindView(R.id.fragment_filter_input_maximumEditText)
    public CommonEditText maximumEditText;

    public FilterInputViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}

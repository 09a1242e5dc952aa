/*
 * ButterKnife binds the line view when the holder is built. The field is @Nullable, so a layout
 * without view_line leaves it null instead of making the bind fail.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * A thin divider row.
 */
public class DividerViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    @BindView(R.id.view_line)
    public View view_line;

    public DividerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/*
 * ButterKnife binds the two line views and the title in the constructor. None of the three is
 * @Nullable, so the row layout must hold every one of these ids or binding fails.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * An ad title row: the title between two lines.
 */
public class AdTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_ad_title_left_line_view)
    public View leftLineView;
    @BindView(R.id.fragment_index_ad_title_right_line_view)
    public View rightLineView;
    @BindView(R.id.fragment_index_ad_title_textView)
    public TextView textView;

    public AdTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/*
 * Holds the views of a filter section header: a title text plus an image and a second text. The
 * constructor binds all three, so they are set before any caller reads them.
 */
package com.quatevex.yishopcustomer.ViewHolder.Filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class FilterTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_filter_title_textView)
    public TextView textView;

    @BindView(R.id.fragment_filter_title_allImageView)
    public ImageView imageView;

    @BindView(R.id.fragment_filter_title_allTextView)
    public TextView allTextView;

    public FilterTitleViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}

/*
 * ButterKnife binds the single title view in the constructor. It is required, so the row layout
 * must contain fragment_index_article_item_TextView.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * One article title inside an article page.
 */
public class ArticleItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_article_item_TextView)
    public TextView textView;

    public ArticleItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

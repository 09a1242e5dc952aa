/*
 * Holds a section header row with a title text, a more text and a more icon, all bound from the
 * item view when the holder is created.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class GoodsTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_goods_title_textView)
    public TextView textView;

    @BindView(R.id.fragment_index_goods_title_moreTextView)
    public TextView moreTextView;

    @BindView(R.id.fragment_index_goods_title_moreImageView)
    public ImageView moreImageView;

    public GoodsTitleViewHolder(View itemView) {
        super(itemView);
        // The three fields are null until this bind completes.
        ButterKnife.bind(this, itemView);
    }
}

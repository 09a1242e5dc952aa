/*
 * Holds the icon and label of one navigation item for RecyclerView reuse. The constructor binds
 * both through ButterKnife, so they are non-null once it returns.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class NavigationItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_navigation_item_imageView)
    public ImageView imageView;
    @BindView(R.id.fragment_index_navigation_item_textView)
    public TextView  textView;

    public NavigationItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

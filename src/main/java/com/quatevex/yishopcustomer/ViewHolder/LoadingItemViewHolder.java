/*
 * Holds the image shown in the list's loading row; the constructor binds it from the item view, so
 * it is set before the holder is used.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class LoadingItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_loading_imageView)
    public ImageView imageView;

    public LoadingItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}

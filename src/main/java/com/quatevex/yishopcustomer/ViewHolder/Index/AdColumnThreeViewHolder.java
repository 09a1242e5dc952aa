/*
 * Holds a three-image ad column: one image on the left and a right-hand container with a top and a
 * bottom image, plus the enclosing layout. All five views are bound in the constructor.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class AdColumnThreeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_ad_column_relative_layout)
    public View relativeLayout;

    @BindView(R.id.imageViewLeft)
    public ImageView imageViewLeft;

    @BindView(R.id.linearlayoutRight)
    public View linearlayoutRight;

    @BindView(R.id.imageViewRightTop)
    public ImageView imageViewRightTop;

    @BindView(R.id.imageViewRightBottom)
    public ImageView imageViewRightBottom;

    public AdColumnThreeViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}

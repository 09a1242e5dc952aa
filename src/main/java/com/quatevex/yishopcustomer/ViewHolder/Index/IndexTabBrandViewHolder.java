/*
 * Holds a brand item's rounded logo and name text for a RecyclerView. The constructor fills both
 * fields through ButterKnife, after which the caller sets the image and the text.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class IndexTabBrandViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iamgeViewBrandLogo)
    public RoundedImageView iamgeViewBrandLogo;

    @BindView(R.id.tetxViewBrandName)
    public TextView         tetxViewBrandName;

    public IndexTabBrandViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

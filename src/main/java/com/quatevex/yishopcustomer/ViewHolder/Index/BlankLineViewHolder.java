package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * A blank spacer row; its height and colour are set by the adapter.
 */
public class BlankLineViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_blank)
    public LinearLayout blank;

    public BlankLineViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

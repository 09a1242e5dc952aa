/*
 * Holds the row's nested list and turns off its change animations once binding has filled it.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class NewsTwoViewHolder extends RecyclerView.ViewHolder {
    public NewsTwoViewHolder(View itemView) {
        super(itemView);
        // Binding must run first, since the following cast reads recyclerView and assumes the list
        // still has the default DefaultItemAnimator, which is a SimpleItemAnimator.
        ButterKnife.bind(this, itemView);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @BindView(R.id.fragment_index_news_two_recyclerView)
    public RecyclerView recyclerView;
}

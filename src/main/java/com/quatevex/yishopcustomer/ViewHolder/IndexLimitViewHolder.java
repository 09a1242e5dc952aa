/*
 * Item holder for a row with a nested RecyclerView and a countdown view; the constructor binds the
 * views and tunes the inner list. itemDecoration is not set here.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.View.CustomCountdownView;
import com.zhongcizx.www.R;

public class IndexLimitViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_simple_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.cv_countdownViewTestHasBg)
    public CustomCountdownView mCvCountdownViewTestHasBg;
    @BindView(R.id.layoutCountdown)
    public View layoutCountdown;

    public RecyclerView.ItemDecoration itemDecoration;

    public IndexLimitViewHolder(View itemView) {
        super(itemView);
        // Binding must come first because the next lines use recyclerView; the cast requires the
        // inner list's animator to be a SimpleItemAnimator.
        ButterKnife.bind(this, itemView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
    }
}

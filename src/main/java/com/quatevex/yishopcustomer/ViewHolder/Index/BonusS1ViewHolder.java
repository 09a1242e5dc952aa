/*
 * Sets up the inner RecyclerView of a bonus section as a horizontal, white, padded list with a
 * spacing decoration and change animations turned off. No adapter is set here.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Other.SpaceItemDecoration;
import com.zhongcizx.www.R;

public class BonusS1ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_simple_recyclerView)
    public RecyclerView recyclerView;

    public RecyclerView.ItemDecoration itemDecoration;

    public BonusS1ViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        itemDecoration = new SpaceItemDecoration(0, 10, Color.WHITE);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(itemDecoration);
        // setPadding takes pixels, so this is 10 px on every side whatever the screen density.
        recyclerView.setPadding(10, 10, 10, 10);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // setHasFixedSize tells RecyclerView that adapter content changes do not resize the list
        // itself, so it can skip a full relayout on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackgroundColor(Color.WHITE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}

/*
 * Holds a nested RecyclerView for a column of goods and sets it up as soon as the holder is
 * created. Either constructor binds the annotated views, takes the context from the item view,
 * turns off nested scrolling, declares a fixed size and creates an empty goodsList with a
 * GuessLikeAdapter over it. It then adds one spacing decoration through setupItemDecoration, which
 * builds it with createItemDecoration. The one-argument constructor keeps the animator but stops
 * change animations, while the two-argument one removes the animator and takes the divider color
 * from its caller.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Adapter.GuessLikeAdapter;
import com.quatevex.yishopcustomer.Other.SpaceItemDecoration;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsColumnViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_goods_column_recyclerView)
    public RecyclerView recyclerView;

    public List<GoodsItemModel> goodsList;
    public GuessLikeAdapter adapter;
    public Context context;
    public RecyclerView.ItemDecoration itemDecoration;
    @BindView(R.id.relativeLayout_root)
    public ImageView mImageView;
    /**
     * Defaults to fully transparent; the two-argument constructor overwrites it before the
     * decoration is built.
     */
    public int dividerColor = Color.parseColor("#00000000");

    public GoodsColumnViewHolder(View itemView) {
        super(itemView);
        // Must run before any use of recyclerView, which stays null until it is bound.
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();

        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        goodsList = new ArrayList<>();
        adapter = new GuessLikeAdapter(goodsList);
        setupItemDecoration();
    }

    /**
     * Also overwrites itemDecoration without adding anything to recyclerView, so a direct call
     * leaves the field pointing at a decoration that is not attached.
     */
    public RecyclerView.ItemDecoration createItemDecoration(int spanCount, int space, int dividerColor) {
        itemDecoration = new SpaceItemDecoration(spanCount, space, dividerColor);
        return itemDecoration;
    }

    void setupItemDecoration() {
        // Two columns with 4 dp gaps converted to pixels through context, so context must be set
        // before this runs. addItemDecoration stacks decorations, so each extra call adds another
        // gap.
        itemDecoration = createItemDecoration(2, ViewUtils.dpToPx(context, 4), dividerColor);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public GoodsColumnViewHolder(View itemView,int dividerColor) {
        super(itemView);
        this.dividerColor=dividerColor;
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        goodsList = new ArrayList<>();
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new GuessLikeAdapter(goodsList);
        setupItemDecoration();
    }
}

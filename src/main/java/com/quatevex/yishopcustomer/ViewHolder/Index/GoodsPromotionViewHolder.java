/*
 * Holds a promotion section made of a ViewPager with its page indicator and a nested RecyclerView,
 * and prepares all three in the constructor.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.CirclePageIndicator;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsPromotionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fragment_index_goods_promotion_viewPager)
    public ViewPager viewPager;

    @BindView(R.id.pager_indicator)
    public CirclePageIndicator pageIndicator;

    @BindView(R.id.fragment_index_goods_promotion_recyclerView)
    public RecyclerView recyclerView;

    public List<GoodsItemModel> goodsList;
    public RecyclerView.ItemDecoration itemDecoration;

    public GoodsPromotionViewHolder(View itemView) {
        super(itemView);
        // Binding has to come first, because the next steps use recyclerView and pageIndicator.
        ButterKnife.bind(this, itemView);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With nested scrolling off and a fixed size declared, the inner list does not scroll on
        // its own, and adapter changes do not re-measure it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        goodsList = new ArrayList<>();
        // The indicator's fill color is read from AppState's primary color once, at construction,
        // so a later change to that color is not applied here.
        pageIndicator.setFillColor(AppState.getInstance().getPrimaryColor());
    }
}

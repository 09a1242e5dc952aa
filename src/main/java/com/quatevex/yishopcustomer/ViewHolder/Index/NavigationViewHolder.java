/*
 * Holds a paged navigation area: a CustomViewPager with its own GoodsNavigationPagerAdapter, and a
 * CirclePageIndicator tied to that pager. The constructor binds the views and colours the
 * indicator with the app's primary color. It then creates the adapter and attaches the pager and
 * the indicator, in that order. Callers fill the public adapter afterwards.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Adapter.GoodsNavigationPagerAdapter;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.CirclePageIndicator;
import com.quatevex.yishopcustomer.View.CustomViewPager;
import com.zhongcizx.www.R;

public class NavigationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_goods_navigation_viewPager)
    public CustomViewPager                 viewPager;
    @BindView(R.id.pager_indicator)
    public CirclePageIndicator             pageIndicator;
    @BindView(R.id.relativeLayout_root)
    public ImageView                       relativeLayout_root;
    public GoodsNavigationPagerAdapter     adapter;

    public NavigationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        pageIndicator.setFillColor(AppState.getInstance().getPrimaryColor());

        // Each holder gets one adapter, created here and kept when the holder is recycled.
        adapter = new GoodsNavigationPagerAdapter();
        viewPager.setAdapter(adapter);
        pageIndicator.setViewPager(viewPager);
    }
}

/*
 * Splits a flat list of navigation items into grids of two rows by spanCount columns, one grid per
 * ViewPager page. Each page is a freshly inflated RecyclerView with its own NavigationAdapter
 * holding that page's slice, the slice's start index, the shared click listener and
 * parentPosition. getItemPosition returns POSITION_NONE, so a data change rebuilds every page
 * instead of keeping stale slices.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NavigationItemModel;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsNavigationWrapperViewHolder;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsNavigationPagerAdapter extends PagerAdapter {
    private int spanCount = 4;
    public List<NavigationItemModel> items = new ArrayList<>();
    public View.OnClickListener clickListener;
    public int parentPosition;

    /**
     * Rounds up so a partial last page still counts: 10 items with spanCount 4 give 10 / 8 = 1.25,
     * so 2 pages; an empty list gives 0.
     */
    @Override
    public int getCount() {
        // 必须向上取整
        return (int) Math.ceil(((float) items.size()) / (spanCount * 2));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View navigationWrapperView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_index_goods_navigation_wrapper, container, false);
        GoodsNavigationWrapperViewHolder wrapperViewHolder = new GoodsNavigationWrapperViewHolder(navigationWrapperView);

        List<NavigationItemModel> currentItems = new ArrayList<>();
        int from = 0;
        int to = 0;
        // Pages before the last copy exactly 2 * spanCount items, and the last page copies
        // whatever remains, e.g. page 1 of 10 items with spanCount 4 takes indices 8 and 9.
        if (position < getCount() - 1) {
            from = position * 2 * spanCount;
            to = (position + 1) * 2 * spanCount;
            for (int i = from; i < to; i++) {
                currentItems.add(items.get(i));
            }
        } else {
            from = position * 2 * spanCount;
            for (int i = from, count = items.size(); i < count; i++) {
                currentItems.add(items.get(i));
            }
        }
        NavigationAdapter adapter = new NavigationAdapter(currentItems);
        // Absolute index of the page's first item in items, 8 for page 1 in the example above.
        adapter.positionOffset = position * 2 * spanCount;
        adapter.itemClickListener = clickListener;
        adapter.parentPosition = parentPosition;
        RecyclerView recyclerView = wrapperViewHolder.recyclerView;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
            wrapperViewHolder.recyclerView.setAdapter(adapter);
            wrapperViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(wrapperViewHolder.itemView.getContext(), spanCount));
        }
        // The returned view is the page key that isViewFromObject compares against and destroyItem
        // removes.
        container.addView(navigationWrapperView);
        return navigationWrapperView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Only stores the value; the page count and slices change on the next getCount or
     * instantiateItem call.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}

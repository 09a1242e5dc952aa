/*
 * A ListView adapter for site entities grouped by title, which also serves SiteHeaderListView as
 * its scroll listener and pinned-header adapter. getView shows a title only on the first item of
 * each group. onScroll passes the first visible position to the list view's updatePinnedHeader.
 * getPinnedHeaderState and configurePinnedHeader answer header queries with the same
 * adjacent-title comparisons. Groups come only from comparing neighbors with equals, so items with
 * the same title must sit next to each other.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatevex.yishopcustomer.View.SiteHeaderListView;
import com.quatevex.yishopcustomer.ViewModel.SiteEntity;
import com.zhongcizx.www.R;

import java.util.List;

public class SiteListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SiteHeaderListView.PinnedHeaderAdapter {

    /**
     * Held by reference as passed in; getCount and getItem treat a null list as empty.
     */
    private List<SiteEntity> sites;
    private Context context;
    private LayoutInflater inflater;

    public SiteListAdapter(Context context, List<SiteEntity> sites) {
        this.context = context;
        this.sites = sites;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 标题是否变化
     *
     * @param position 索取数据的索引值
     * @return true：发生变化<br>false：未发生变化
     */
    private boolean isTitleChangedAfter(int position) {
        // At the last position, position + 1 is past the end, getItem returns null, and the method
        // returns false.
        SiteEntity site0 = (SiteEntity) getItem(position);
        SiteEntity site1 = (SiteEntity) getItem(position + 1);
        if (site0 == null || site1 == null) {
            return false;
        }
        String title0 = site0.getTitle();
        String title1 = site1.getTitle();
        if (title0 != null && title1 != null) {
            return !title0.equals(title1);
        }

        return false;
    }

    /**
     * 是否为不可浮动 Header 的 首个项
     *
     * @param position 索取数据的索引值
     * @return true：是不浮动 Header 的首个项<br>fale：不是不浮动 Header 的首个项
     */
    private boolean isFirstInSection(int position) {
        // Position 0 always starts a group. For titles A, A, B, positions 0 and 2 return true and
        // position 1 returns false.
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        SiteEntity site0 = (SiteEntity) getItem(position);
        SiteEntity site1 = (SiteEntity) getItem(position - 1);
        if (site0 == null || site1 == null) {
            return false;
        }
        String title0 = site0.getTitle();
        String title1 = site1.getTitle();
        // A null title on either side returns false, so that item shows no heading.
        if (title1 != null && title0 != null) {
            return !title0.equals(title1);
        }
        return false;
    }

    @Override
    public int getCount() {
        return sites != null ? sites.size() : 0;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for an empty list or a negative position, and 2 when the next item's title
        // differs. For titles A, A, B, position 1 gives 2 and position 0 gives 1.
        if (getCount() == 0 || position < 0) {
            return 0;
        }
        if (isTitleChangedAfter(position)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        SiteEntity item = (SiteEntity) getItem(position);
        String title = item.getTitle();
        // An empty title returns early and leaves whatever text the header already had.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        TextView headerText = header.findViewById(R.id.header);
        headerText.setText(title);
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null, which isTitleChangedAfter relies on at the last
        // item.
        if (sites != null && position < getCount()) {
            return sites.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // The row is inflated once and its TextViews are cached in the view's tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_site, null);
            holder = new ItemViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        SiteEntity site = (SiteEntity) getItem(position);
        holder.contentView.setText(site.getContent());
        // Visibility is set in both branches because a recycled row may come from a group's first
        // item.
        if (isFirstInSection(position)) {
            holder.titleView.setText(site.getTitle());
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a SiteHeaderListView is told the first visible position; other list views are
        // ignored.
        if (view instanceof SiteHeaderListView) {
            ((SiteHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Holds the two TextViews of one row view so getView does not repeat findViewById on recycled
     * rows.
     */
    private class ItemViewHolder {

        TextView titleView;
        TextView contentView;
    }
}

/*
 * Shows a list of articles using one of two item layouts, chosen once per adapter by the side
 * string. Each row displays the title, formatted add time, click count and an optional thumbnail.
 * Every row is also tagged with its position and article id and wired to a single click listener
 * supplied from outside.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ArticleItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.NewsOneViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsOneViewHolder> {

    /**
     * Compared with "left" when holders are created, and any other value selects the right layout.
     * It must be non-null, because equals is called on it.
     */
    public String side;

    public List<ArticleItemModel> articles;

    /**
     * This listener is attached only in onCreateViewHolder. Setting it after holders exist does
     * not reach those rows.
     */
    public View.OnClickListener itemClickListener;

    public NewsListAdapter(List<ArticleItemModel> articles, String side) {
        this.articles = articles;
        this.side = side;
    }

    @Override
    public void onBindViewHolder(NewsOneViewHolder holder, int position) {
        ArticleItemModel item = this.articles.get(position);

        holder.newsTitle.setText(item.title);
        holder.addTime.setText(ViewUtils.formatTime(item.add_time));
        holder.clickNumber.setText(item.click_number);

        // A row with no thumbnail hides the image entirely with GONE, so the text takes its space.
        // A row with one makes the image visible again, which matters for reused holders.
        if (!StringUtil.isEmpty(item.article_thumb)) {
            holder.newsThumb.setVisibility(View.VISIBLE);
            ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(item.article_thumb), holder.newsThumb);
        } else {
            holder.newsThumb.setVisibility(View.GONE);
        }

        // Position and article id are rewritten on every bind, because a holder can be reused at
        // another position.
        StringUtil.setPosition(holder.itemView, position);
        ViewUtils.setExtraInfo(holder.itemView, item.article_id);
    }

    @Override
    public NewsOneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (this.side.equals("left")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_news_two_left_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_news_two_right_item, parent, false);
        }

        NewsOneViewHolder viewHolder = new NewsOneViewHolder(view);
        // The view type is set once per holder, since every row in this adapter is the same kind.
        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_ARTICLE_DETAIL);
        viewHolder.itemView.setOnClickListener(itemClickListener);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }


}

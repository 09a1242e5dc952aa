/*
 * Binds each article model into one row of a list that supports loading more pages on scroll.
 * Every row shows the article's title and, when an add time is present, that time formatted as a
 * date.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ArticleItemModel;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleItemModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * All rows inflate the same article item layout, and the list passed in becomes the adapter's
     * data.
     */
    public ArticleListAdapter(List<ArticleItemModel> data) {
        super(R.layout.fragment_article_list_item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleItemModel item) {

        // The title is set exactly as received, with no empty check, unlike the date below.
        helper.setText(R.id.fragment_article_list_item_article_titleTextView, item.title);

        // formatDate is only called when add_time is non-empty. Otherwise the date view is
        // cleared.
        if (!StringUtil.isEmpty(item.add_time)) {
            helper.setText(R.id.fragment_article_list_item_article_dateTextView, StringUtil.formatDate(item.add_time));
        } else {
            helper.setText(R.id.fragment_article_list_item_article_dateTextView, "");
        }
    }
}

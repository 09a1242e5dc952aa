/*
 * Holds the views of one article row on the index page and wires its two clickable parts, the
 * title image and the cover view, to one listener supplied by the caller. Before the listener is
 * attached, each part gets its own ViewType, so the two differ only in that type.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ArticleViewPager;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

/**
 * 首页文章
 */

public class ArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_article_textview)
    public TextView articleTextView;

    @BindView(R.id.fragment_index_article_articleViewPager)
    public ArticleViewPager verticalBannerView;  // vertical banner

    @BindView(R.id.fragment_index_article_title_imageView)
    public ImageView imageview;

    @BindView(R.id.fragment_index_article_viewPagerCoverView)
    public View coverView;

    public ArticleViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        // Binding has to come first: until ButterKnife.bind runs, every @BindView field is null
        // and the calls below would throw.
        ButterKnife.bind(this, view);

        ViewUtils.setViewType(imageview, ViewType.VIEW_TYPE_ARTICLE_TITLE);
        imageview.setOnClickListener(onClickListener);

        ViewUtils.setViewType(coverView, ViewType.VIEW_TYPE_ARTICLE);
        coverView.setOnClickListener(onClickListener);
    }
}

/*
 * Holds the views of one news row and adjusts its nested list after binding. ButterKnife.bind
 * fills the annotated fields through NewsOneViewHolder_ViewBinding. The constructor then touches
 * recyclerView only behind a ViewUtils.isNull check, because that view is bound as optional.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class NewsOneViewHolder extends RecyclerView.ViewHolder {
    public NewsOneViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // recyclerView is null when the row layout lacks its id, so item animations and nested
        // scrolling are turned off only inside this check.
        if (!ViewUtils.isNull(recyclerView)) {
            recyclerView.setItemAnimator(null);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Neither this class nor its binding assigns this field, so it stays null until a caller sets
     * it.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    @BindView(R.id.ll_click_data)
    public View ll_click_data;

    @BindView(R.id.fragment_index_news_one_tv)
    public TextView newsTitle;

    @BindView(R.id.fragment_index_news_one_add_time)
    public TextView addTime;

    @BindView(R.id.fragment_index_news_one_click_number)
    public TextView clickNumber;

    @BindView(R.id.fragment_index_news_one_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.fragment_index_news_one_thumb)
    public ImageView newsThumb;


}

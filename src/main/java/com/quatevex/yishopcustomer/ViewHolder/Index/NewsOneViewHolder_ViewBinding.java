/*
 * Fills NewsOneViewHolder's view fields from the inflated row and clears them again. The
 * constructor is the bind step, and unbind is the release step, which may run only once.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class NewsOneViewHolder_ViewBinding implements Unbinder {
    private NewsOneViewHolder target;

    public NewsOneViewHolder_ViewBinding(NewsOneViewHolder target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent or the view has another class.
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.fragment_index_news_one_tv, "field 'newsTitle'", TextView.class);
        target.addTime = Utils.findRequiredViewAsType(source, R.id.fragment_index_news_one_add_time, "field 'addTime'", TextView.class);
        target.clickNumber = Utils.findRequiredViewAsType(source, R.id.fragment_index_news_one_click_number, "field 'clickNumber'", TextView.class);
        // An optional lookup leaves the field null when the id is absent, which is why
        // NewsOneViewHolder checks recyclerView before using it.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.fragment_index_news_one_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.newsThumb = Utils.findOptionalViewAsType(source, R.id.fragment_index_news_one_thumb, "field 'newsThumb'", ImageView.class);
        // This is a plain findViewById, so there is no type check, and the field is null when the
        // id is missing.
        target.ll_click_data = source.findViewById(R.id.ll_click_data);
    }

    @Override
    public void unbind() {
        NewsOneViewHolder target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsTitle = null;
        target.addTime = null;
        target.clickNumber = null;
        target.recyclerView = null;
        target.newsThumb = null;
        target.ll_click_data=null;
    }
}

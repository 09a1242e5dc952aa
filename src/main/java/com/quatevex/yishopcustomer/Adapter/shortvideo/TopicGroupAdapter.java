/*
 * Binds an outer list in which each TopicCatModel group becomes a nested vertical RecyclerView of
 * its children, drawn by TopicAdapter. The single public itemClickListener is handed to every
 * child adapter as it is built, so taps in any group reach the same handler.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TopicGroupAdapter extends BaseQuickAdapter<TopicCatModel, BaseViewHolder> {


    /**
     * This listener is read when each group binds, so it must be set before the groups bind;
     * replacing it later does not reach groups already bound.
     */
    public com.chad.library.adapter.base.listener.OnItemClickListener itemClickListener;

    public TopicGroupAdapter(List<TopicCatModel> topicCatModelList) {
        super(R.layout.layout_recycler_view, topicCatModelList);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicCatModel item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The nested list is stretched to fill its parent's height.
        recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new child adapter is built on every bind from the group's children list, so a recycled
        // holder shows the current group.
        TopicAdapter adapter = new TopicAdapter(item.children);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);

    }
}

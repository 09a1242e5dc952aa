/*
 * Binds topic rows. The first row hides its top divider. The icon and text colour come from
 * whether the topic has a cat_id and whether it is marked selected. Of its two constructors, the
 * one taking data is used by the grouped topic list.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicCatModel, BaseViewHolder> {

    public TopicAdapter() {
        super(R.layout.item_short_video_topic);
    }


    @Override
    protected void convert(BaseViewHolder holder, TopicCatModel item) {

        // Only the row at adapter position 0 hides its top line.
        holder.setGone(R.id.line_top, holder.getAdapterPosition() == 0);

        // An entry with an empty cat_id gets the "none" icon and is never tinted. Its text color
        // is reset to the unselected color.
        if (StringUtil.isEmpty(item.cat_id)) {
            holder.setImageResource(R.id.iv_tip, R.mipmap.icon_short_video_topic_none);
            holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.black_333333));
        } else {
            // A selected topic gets the symbol icon and text tinted red; an unselected one gets
            // both in the dark text colour.
            if (item.isSelected) {
                holder.setImageDrawable(R.id.iv_tip, ViewUtils.getTintedDrawable(getContext(), R.mipmap.icon_short_video_topic_symble, getContext().getResources().getColor(R.color.colorShortVideoRed)));
                holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.colorShortVideoRed));
            } else {
                holder.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.black_333333));
                holder.setImageDrawable(R.id.iv_tip, ViewUtils.getTintedDrawable(getContext(), R.mipmap.icon_short_video_topic_symble, getContext().getResources().getColor(R.color.black_333333)));
            }

        }


        // The name is set after styling, the same way on every branch.
        holder.setText(R.id.tv_content, item.cat_name);
    }

    /**
     * Takes a prepared list so a parent adapter can hand over a group's children directly.
     */
    public TopicAdapter(List<TopicCatModel> data) {
        super(R.layout.item_short_video_topic, data);
    }
}

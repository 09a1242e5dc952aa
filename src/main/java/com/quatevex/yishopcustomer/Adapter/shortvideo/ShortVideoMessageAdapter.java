/*
 * Shows the short-video message entries, one row each with icon, title, subtitle, time and an
 * unread badge. The badge group appears only when unReadNum is non-empty, and the top divider is
 * hidden on the first row.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.MessageModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class ShortVideoMessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {
    public ShortVideoMessageAdapter() {
        super(R.layout.item_short_video_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        helper.setImageResource(R.id.iv_icon, item.imageRes);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_sub_title, item.subTitle);
        helper.setText(R.id.tv_time, item.time);

        // Both branches set the badge's visibility because holders are reused.
        if ( !StringUtil.isEmpty(item.unReadNum) ) {
            helper.setVisible(R.id.group_unread, true);
            helper.setText(R.id.tv_num, String.valueOf(item.unReadNum));
        }
        else  {
            helper.setGone(R.id.group_unread, true);
        }

        // Only the row at adapter position 0 hides its top divider line.
        helper.setGone(R.id.view_line_top, helper.getAdapterPosition() == 0);
    }
}

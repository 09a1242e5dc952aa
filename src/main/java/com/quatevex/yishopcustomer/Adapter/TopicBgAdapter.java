/*
 * Repeats one background image down a topic page: every row loads the same imageUrl, and the item
 * string passed to convert is not used.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicBgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String imageUrl;
    public int layoutType;

    public TopicBgAdapter(int layoutType, String imageUrl) {
        super(R.layout.item_topic_bg_iv);
        this.layoutType = layoutType;
        this.imageUrl = imageUrl;
    }

    @Override
    protected int getDefItemCount() {
        return layoutType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        // A null imageUrl leaves rows bound with nothing loaded.
        if (this.imageUrl == null) {
            return;
        }
        ViewUtils.loadImage(baseViewHolder.itemView.getContext(), ViewUtils.getImageUrl(imageUrl), (ImageView) baseViewHolder.getView(R.id.topic_bg_iv));
    }
}

package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

import java.util.ArrayList;

public class GoodsCommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int imageIndex;
    public View.OnClickListener itemClickListener;

    public GoodsCommentImageAdapter(ArrayList<String> data) {
        super(R.layout.item_goods_comment_image, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String commentImage) {
        // An empty url clears the image, the url tag and the listener left from a previous bind,
        // then returns.
        if (StringUtil.isEmpty(commentImage)) {
            ImageView emptyImage = baseViewHolder.getView(R.id.fragment_goods_comment_image);
            emptyImage.setImageDrawable(null);
            emptyImage.setTag(null);
            emptyImage.setOnClickListener(null);
            return;
        }

        // the tag holds the last loaded url, so the image is only reloaded when it changed
        String oldUrl = String.valueOf(baseViewHolder.getView(R.id.fragment_goods_comment_image).getTag());
        if (!oldUrl.equals(ViewUtils.getImageUrl(commentImage))) {
            baseViewHolder.getView(R.id.fragment_goods_comment_image).setTag(ViewUtils.getImageUrl(commentImage));
            ViewUtils.loadImage(baseViewHolder.itemView.getContext(), ViewUtils.getImageUrl(commentImage), (ImageView) baseViewHolder.getView(R.id.fragment_goods_comment_image));
        }

        // Every image carries its position, the adapter-wide imageIndex and the getData() value, for
        // itemClickListener.
        ViewUtils.setViewType(baseViewHolder.getView(R.id.fragment_goods_comment_image), ViewType.VIEW_TYPE_VIEW_IMAGE);
        StringUtil.setPosition(baseViewHolder.getView(R.id.fragment_goods_comment_image), getItemPosition(commentImage));
        StringUtil.setExtraInfo(baseViewHolder.getView(R.id.fragment_goods_comment_image), imageIndex);
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.fragment_goods_comment_image), getData());
        baseViewHolder.getView(R.id.fragment_goods_comment_image).setOnClickListener(itemClickListener);
    }

}

/*
 * Binds the comment filter tags on a goods review screen: each row shows a count badge and a
 * selectable tag label, sized so that about five tags span the screen width. Only the tag label is
 * clickable. It carries VIEW_TYPE_ITEM and its adapter position for itemClickListener, which the
 * caller sets, and each model's selected flag drives the label's selected look.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsCommentTagModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class GoodsCommentTagAdapter extends BaseQuickAdapter<GoodsCommentTagModel, BaseViewHolder> {
    public View.OnClickListener itemClickListener;

    public GoodsCommentTagAdapter() {
        super(R.layout.item_goods_comment_tag_two);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsCommentTagModel goodsCommentTagModel) {
        // The minimum width is the screen width less 10dp, split five ways. For example, a 1080px
        // screen at density 3 gives (1080 - 30) / 5 = 210px.
        float itemWidth = (float) ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 10);
        itemWidth = itemWidth / 5;

        baseViewHolder.itemView.setMinimumWidth((int) itemWidth);

        // New params are built on every bind: the width wraps the content but never drops below
        // that minimum, and the height is fixed at 50dp.
        final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(getContext(), 50));
        baseViewHolder.itemView.setLayoutParams(itemLayoutParams);

        final TextView numberTextView = baseViewHolder.getView(R.id.fragment_goods_comment_tag_number_textView);
        numberTextView.setBackground(DrawableManager.getInstance().createRoundedStrokeDrawable(50));
        numberTextView.setTextColor(ColorManager.getInstance().getSelectedWhiteColors());
        numberTextView.setText(goodsCommentTagModel.number);

        final TextView tagTextView = baseViewHolder.getView(R.id.fragment_goods_comment_tag_textView);
        tagTextView.setBackground(DrawableManager.getInstance().createStrokeSelector());
        tagTextView.setTextColor(ColorManager.getInstance().getSelectedWhiteColors());
        // The selected state drives both the stroke selector and the colour list set just above.
        tagTextView.setSelected(goodsCommentTagModel.selected);
        tagTextView.setText(goodsCommentTagModel.comment_rank);
        ViewUtils.setViewType(tagTextView, ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(tagTextView, getItemPosition(goodsCommentTagModel));
        tagTextView.setOnClickListener(itemClickListener);
    }
}

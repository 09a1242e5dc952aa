/*
 * Lists membership cards with load-more support. Each card shows shop logo, name, level, type,
 * status, background and validity period. Cards whose end time has passed get a grey background
 * and an expired label; the others show their background image, or else their background colour.
 * Item views are tagged with user_card_id and share clickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.MemberCardModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class MemberCardAdapter extends BaseQuickAdapter<MemberCardModel.DataBean.ShopRankBean, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener clickListener;

    public MemberCardAdapter() {
        super(R.layout.fragment_member_card_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCardModel.DataBean.ShopRankBean item) {

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.shop_image), (ImageView) helper.getView(R.id.img_shop_logo));
        helper.setText(R.id.tv_shop_name, item.shop_name);
        helper.setText(R.id.tv_card_level, item.rank_name);
        // The default tip shows only when is_default is "1".
        helper.setGone(R.id.tv_default_tip, !"1".equals(item.is_default));

        // Types "0", "1" and "2" map to issued by rules, claimed directly and paid purchase; any
        // other value sets no text here.
        switch (item.card_type){
            case "0":
                helper.setText(R.id.tv_card_type,"类型：按规则发放");
                break;
            case "1":
                helper.setText(R.id.tv_card_type,"类型：直接领取");
                break;
            case "2":
                helper.setText(R.id.tv_card_type,"类型：付费购买");
                break;
        }

        // Semi-transparent white pill behind the status label.
        helper.getView(R.id.tv_card_status).setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#33ffffff"), 20));

        // a card without an end time never expires
        if (!StringUtil.isEmpty(item.end_time) && (StringUtil.isEmpty(item.end_time) || Long.parseLong(item.end_time) * 1000L <= System.currentTimeMillis())) {
            // This branch runs only when end_time is non-empty and, taken as seconds times 1000,
            // is at or before the current time in milliseconds.
            helper.setText(R.id.tv_card_status, "已过期");
            helper.setImageDrawable(R.id.rootImage, DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#bbbbbb"), 6));

        } else {
            // A background image wins over a background colour; with neither, rootImage is left as
            // it was.
            helper.setText(R.id.tv_card_status, "使用中");
            if (!StringUtil.isEmpty(item.background_image)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.background_image), (ImageView) helper.getView(R.id.rootImage));
            } else if (!StringUtil.isEmpty(item.background_color)) {
                helper.setImageDrawable(R.id.rootImage, DrawableManager.getInstance().createRoundDrawable(Color.parseColor(item.background_color), 6));
            }
        }

        // A date range is shown only when both times are present; otherwise the card reads valid
        // forever.
        if (!StringUtil.isEmpty(item.start_time) && !StringUtil.isEmpty(item.end_time)) {
            helper.setText(R.id.tv_card_time, ViewUtils.formatTime(item.start_time, "yyyy-MM-dd") + "~" + ViewUtils.formatTime(item.end_time, "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_card_time, "永久有效");
        }
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
        // The click listener reads user_card_id from this tag.
        ViewUtils.setExtraInfo(helper.itemView, item.user_card_id);
        helper.itemView.setOnClickListener(clickListener);
    }


}

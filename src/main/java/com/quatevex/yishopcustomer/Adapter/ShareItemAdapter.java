/*
 * Shows share targets as an icon with a title, and hands the whole ShareItemModel to the click
 * listener through the item view. Before rows bind, the compact flag switches every row to a
 * smaller 60dp icon inside a 75dp column.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShareItemModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ShareItemAdapter extends BaseQuickAdapter<ShareItemModel, BaseViewHolder> {

    /**
     * This applies to the whole adapter. setCompact only stores it, so rows bound earlier keep
     * their old size until they are bound again.
     */
    public boolean compact = false;
    /**
     * Only read in compact mode: unless it is true, compact titles are drawn in white.
     */
    public boolean darkTheme = false;
    public View.OnClickListener itemClickListener;

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public ShareItemAdapter() {
        super(R.layout.fragment_share_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItemModel item) {

        if (compact) {
            // These size changes are never undone in convert, so a row that has been compact stays
            // small even if compact is later cleared.
            helper.getView(R.id.fragment_imageView).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 60.0F);
            helper.getView(R.id.fragment_imageView).getLayoutParams().width = ViewUtils.dpToPx(getContext(), 60.0F);

            if (!darkTheme){
                helper.setTextColor(R.id.fragment_textView,Color.WHITE);
            }

            ((ViewGroup) helper.getView(R.id.fragment_imageView).getParent()).getLayoutParams().width = ViewUtils.dpToPx(getContext(), 75.0F);
        }

        helper.setImageResource(R.id.fragment_imageView, item.image);
        helper.setText(R.id.fragment_textView, item.title);

        // The item itself is stored on the row view, so itemClickListener gets the model from the
        // clicked view together with VIEW_TYPE_SHARE.
        ViewUtils.setExtraInfo(helper.itemView, item);
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_SHARE);
        helper.itemView.setOnClickListener(itemClickListener);

    }

}

/*
 * Binds the options of a sort menu, each row showing a name and an icon and sharing one external
 * click listener. The selected option shows a check mark, or an up or down arrow when its value is
 * not "0". Each row is tagged with its position, optionally shifted by one, and a sort-item view
 * type.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.SortModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SortAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {
    /**
     * This listener is attached during convert, so it must be set before rows are bound.
     */
    public View.OnClickListener onItemClickListener;

    /**
     * When true, each stored position is one higher than the item's index in the data.
     */
    public boolean hasHeaderOffset = false;

    public SortAdapter() {
        super(R.layout.fragment_goods_list_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        helper.setText(R.id.fragment_textView, item.name);
        ((TextView) helper.getView(R.id.fragment_textView)).setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        helper.setImageDrawable(R.id.fragment_imageView, ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_check_red));

        // Only the string "1" counts as selected, and any other value, including null, is
        // unselected.
        boolean selected = "1".equals(item.selected);
        helper.getView(R.id.fragment_textView).setSelected(selected);
        helper.getView(R.id.fragment_imageView).setSelected(selected);

        if (selected) {
            // A selected option whose value is "0" keeps the check icon. Otherwise the order picks
            // the arrow: "DESC" points down and anything else points up.
            if (!"0".equals(item.value)) {
                if (item.order.equals("DESC")) {
                    helper.setImageDrawable(R.id.fragment_imageView, ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_sort_arrow_down, true));
                } else {
                    helper.setImageDrawable(R.id.fragment_imageView, ViewUtils.getTintedDrawable(getContext(), R.mipmap.ic_sort_arrow_up, true));
                }
            }
            helper.setVisible(R.id.fragment_imageView, true);
        } else {
            helper.setVisible(R.id.fragment_imageView, false);
        }

        // For example, with hasHeaderOffset true the first item is tagged with position 1 instead
        // of 0.
        int position = getItemPosition(item) + (hasHeaderOffset ? 1 : 0);
        StringUtil.setPosition(helper.itemView, position);

        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_SORT_ITEM);
        helper.itemView.setOnClickListener(onItemClickListener);
    }
}

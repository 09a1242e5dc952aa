/*
 * Lists pickup distance choices in kilometres, drawing the selected one in the theme's primary
 * colour and the rest in white.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.AppState;
import com.zhongcizx.www.R;

import java.util.List;

/**
 * 自提点距离选项（公里）；选中的一项用主题色。
 */
public class DistanceListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Matched to each item with equals, so null highlights no row; a change shows only after the
     * rows rebind.
     */
    public String selectedDistance;

    public DistanceListAdapter(List<String> distances) {
        super(R.layout.item_distance_list, distances);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.distance_list_textView, item + " 公里");
        helper.setTextColor(R.id.distance_list_textView,
                item.equals(selectedDistance) ? AppState.getInstance().getPrimaryColor() : Color.WHITE);
    }
}

/*
 * Shows category names in a list that has two modes chosen by showArrow. In arrow mode a row shows
 * a right arrow and is grey when selected. In count mode the row is transparent and shows the
 * goods count instead.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CategoryNavigationAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    /**
     * Read on every bind; after changing it, rows must be rebound to switch mode.
     */
    public boolean showArrow = true;

    public CategoryNavigationAdapter() {
        super(R.layout.item_shop_navigation_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryModel item) {
        helper.setText(R.id.tv_name, item.cat_name);
        // Each branch sets both views' visibility and the background, so a recycled row keeps
        // nothing from the other mode.
        if (showArrow) {
            helper.setVisible(R.id.iv_right_arrow, true);
            helper.setVisible(R.id.tv_num, false);
            if (item.selected) {
                helper.itemView.setBackgroundColor(Color.parseColor("#F1F2F3"));
            } else {
                helper.itemView.setBackgroundColor(Color.WHITE);
            }
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            helper.setVisible(R.id.iv_right_arrow, false);
            // A count of zero or less hides the badge, so no "0" is ever shown.
            if (item.goods_count > 0) {
                helper.setVisible(R.id.tv_num, true);
                helper.setText(R.id.tv_num, String.valueOf(item.goods_count));
            } else {
                helper.setVisible(R.id.tv_num, false);
            }

        }

    }
}

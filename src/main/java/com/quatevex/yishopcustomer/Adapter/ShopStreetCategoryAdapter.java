/*
 * Binds a row of category tabs in which the selected tab has a selected title and a visible
 * indicator image. Each title carries a category view type and its position, so the shared
 * itemClickListener can find the tapped category. The selection is read from isClick on every
 * bind, so moving it means changing the models and rebinding the rows.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

import java.util.List;

public class ShopStreetCategoryAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {
    public View.OnClickListener itemClickListener;

    public ShopStreetCategoryAdapter(List<CategoryModel> data) {
        super(R.layout.item_shop_street_near_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryModel data) {
        TextView tvTitle = baseViewHolder.getView(R.id.item_tab_title_textView);
        tvTitle.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());

        ImageView iv = baseViewHolder.getView(R.id.item_tab_title_image_view);
        // Tints the drawable already in the indicator view, on every bind.
        iv.setImageDrawable(ViewUtils.tintDrawable(iv.getDrawable()));
        baseViewHolder.setText(R.id.item_tab_title_textView, data.getCatName());

        if (data.isClick()) {
            baseViewHolder.getView(R.id.item_tab_title_textView).setSelected(true);
            // setVisible hides with INVISIBLE, so the hidden indicator keeps its space and titles
            // do not shift when the selection moves.
            baseViewHolder.setVisible(R.id.item_tab_title_image_view, true);
        } else {
            baseViewHolder.getView(R.id.item_tab_title_textView).setSelected(false);
            baseViewHolder.setVisible(R.id.item_tab_title_image_view, false);
        }

        ViewUtils.setViewType(baseViewHolder.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_CATEGORY_NEAR_SHOP);
        StringUtil.setPosition(baseViewHolder.getView(R.id.item_tab_title_textView), getItemPosition(data));
        // Only the title text view is clickable, not the whole row.
        baseViewHolder.getView(R.id.item_tab_title_textView).setOnClickListener(itemClickListener);
    }
}

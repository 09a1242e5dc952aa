/*
 * Shows category names as selectable tabs; each title view carries its selected state, a view type
 * and its adapter position so one shared click listener can tell which category was tapped.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

import java.util.List;

public class CategoryTabAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    public View.OnClickListener itemClickListener;

    public CategoryTabAdapter(List<CategoryModel> data) {
        super(R.layout.item_shop_street_left_tab_two, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryModel dataItem) {
        holder.setText(R.id.item_tab_title_textView, dataItem.getCatName());
        ((TextView) holder.getView(R.id.item_tab_title_textView)).setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        holder.getView(R.id.item_tab_title_textView).setSelected(dataItem.isClick());

        ViewUtils.setViewType(holder.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_CATEGORY_TWO);
        StringUtil.setPosition(holder.getView(R.id.item_tab_title_textView), getItemPosition(dataItem));

        // The listener is read on each bind, so rows bound before itemClickListener is set keep
        // the old value until rebound.
        holder.getView(R.id.item_tab_title_textView).setOnClickListener(itemClickListener);

    }


}

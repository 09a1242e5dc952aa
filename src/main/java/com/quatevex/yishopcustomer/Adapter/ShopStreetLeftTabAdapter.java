/*
 * Binds a column of category tabs from a list passed to the constructor. Each tab shows the
 * category name and uses the selected/default color list, with isClick as its selected state. It
 * is tagged with a category view type, the parsed category id and its position before the shared
 * onItemClickListener is attached.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ShopStreetLeftTabAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    public View.OnClickListener onItemClickListener;

    public ShopStreetLeftTabAdapter(@Nullable List<CategoryModel> data) {
        super(R.layout.item_shop_street_left_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryModel categoryModel) {
        holder.setText(R.id.item_tab_title_textView, categoryModel.getCatName());
        ((TextView) holder.getView(R.id.item_tab_title_textView)).setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        holder.getView(R.id.item_tab_title_textView).setSelected(categoryModel.isClick());
        ViewUtils.setViewType(holder.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_CATEGORY);
        // getCatId must hold an integer string, because Integer.parseInt throws
        // NumberFormatException otherwise. Both the id and the position are stored here, while
        // ListTitleAdapter stores only the position.
        StringUtil.setExtraInfo(holder.getView(R.id.item_tab_title_textView), Integer.parseInt(categoryModel.getCatId()));
        StringUtil.setPosition(holder.getView(R.id.item_tab_title_textView), getItemPosition(categoryModel));
        holder.getView(R.id.item_tab_title_textView).setOnClickListener(onItemClickListener);

    }
}

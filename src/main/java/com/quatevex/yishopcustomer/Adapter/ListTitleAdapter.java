/*
 * Binds a row of selectable title tabs. Each tab's text gets the selected/default color list and a
 * bottom border selector, and its selected state comes from the model, so changing
 * listTitleModel.selected and rebinding switches the color and the border together. Each tab is
 * tagged with a category view type and its position before the shared onItemClickListener is
 * attached.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ListTitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ListTitleAdapter extends BaseQuickAdapter<ListTitleModel, BaseViewHolder> {

    /**
     * Read at bind time and shared by every tab, so it should be assigned before rows bind.
     */
    public View.OnClickListener onItemClickListener;

    public ListTitleAdapter() {
        super(R.layout.item_list_title);
    }

    @Override
    protected void convert(BaseViewHolder holder, ListTitleModel listTitleModel) {
        ((TextView) holder.getView(R.id.item_tab_title_textView)).setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        holder.getView(R.id.item_tab_title_textView).setBackground(DrawableManager.getInstance().createBottomBorderSelector());
        holder.setText(R.id.item_tab_title_textView, listTitleModel.name);
        holder.getView(R.id.item_tab_title_textView).setSelected(listTitleModel.selected);
        ViewUtils.setViewType(holder.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_CATEGORY);
        StringUtil.setPosition(holder.getView(R.id.item_tab_title_textView), getItemPosition(listTitleModel));
        holder.getView(R.id.item_tab_title_textView).setOnClickListener(onItemClickListener);
    }
}

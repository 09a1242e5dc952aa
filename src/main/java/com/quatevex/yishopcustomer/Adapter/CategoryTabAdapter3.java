/*
 * Binds each CategoryModel to a tab row whose title shows the category name and whose selected
 * state follows the model's click flag. The layout is chosen at construction, and only the default
 * left-tab layout also gets a generated selector background. Each title is tagged with a category
 * view type and its position and then given clickListener, which is read at bind time and so
 * should be set before rows bind.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import app.resources.util.StringUtil;

public class CategoryTabAdapter3 extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    /**
     * Remembers which layout is in use, so convert can tell whether the default tab background
     * applies.
     */
    private int layoutResId = R.layout.item_left_tab;

    public CategoryTabAdapter3(List<CategoryModel> data, int layoutId) {
        // -1 means the default layout
        super(layoutId != -1 ? layoutId : R.layout.item_left_tab, data);
        if (layoutId != -1) {
            this.layoutResId = layoutId;
        }
    }

    public CategoryTabAdapter3(List<CategoryModel> models) {
        super(R.layout.item_left_tab, models);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryModel model) {
        TextView title = holder.getView(R.id.item_tab_title_textView);
        title.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        if (this.layoutResId == R.layout.item_left_tab) {
            title.setBackground(DrawableManager.getInstance().createCategoryTabSelector());
        }
        title.setText(model.getCatName());

        // The title and the row both carry the selection flag, so a selector on either one follows
        // the model.
        title.setSelected(model.isClick());
        holder.itemView.setSelected(model.isClick());

        ViewUtils.setViewType(title, ViewType.VIEW_TYPE_CATEGORY);
        StringUtil.setPosition(title, this.getItemPosition(model));
        title.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener;
}

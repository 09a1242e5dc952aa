/*
 * Renders category tabs as selectable text views whose selected state mirrors each model's
 * selected flag. Every tab shares tabClickListener. Because convert only reads the flags, changing
 * the selection means updating the models and rebinding.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.GroupOnLIstTabModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GroupOnTabAdapter extends BaseQuickAdapter<GroupOnLIstTabModel, BaseViewHolder> {
    public View.OnClickListener tabClickListener;

    public GroupOnTabAdapter() {
        super(R.layout.item_groupon_list_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOnLIstTabModel item) {

        ((TextView) helper.getView(R.id.item_tab_title_textView)).setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        // Text color and background are reapplied on every bind, so a recycled view always has
        // them before its selected state is set.
        helper.getView(R.id.item_tab_title_textView).setBackground(DrawableManager.getInstance().createTabSelector());

        helper.setText(R.id.item_tab_title_textView, item.name);
        // The selected state is taken from the model on each bind, so a recycled view that was
        // selected is cleared when the new item is not.
        helper.getView(R.id.item_tab_title_textView).setSelected(item.selected);

        // The type and the getItemPosition value are tagged so the shared tabClickListener can tell which tab
        // was tapped.
        ViewUtils.setViewType(helper.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_CATEGORY);
        StringUtil.setPosition(helper.getView(R.id.item_tab_title_textView), getItemPosition(item));
        helper.getView(R.id.item_tab_title_textView).setOnClickListener(tabClickListener);
    }
}

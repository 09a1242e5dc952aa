/*
 * Binds the same tab models as the inline tab row, but into the popup tab layout. A model flagged
 * singleLine keeps its position, but its text view is hidden and gets no new tag or listener.
 * Every other model gets its name, its selected state and the shared tabClickListener.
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

public class GroupOnTabPopupAdapter extends BaseQuickAdapter<GroupOnLIstTabModel, BaseViewHolder> {
    public View.OnClickListener tabClickListener;

    public GroupOnTabPopupAdapter() {
        super(R.layout.item_groupon_list_popup_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOnLIstTabModel item) {

        ((TextView) helper.getView(R.id.item_search_hot_textView)).setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        // Color and background are applied before the singleLine check, so hidden entries get them
        // too.
        helper.getView(R.id.item_search_hot_textView).setBackground(DrawableManager.getInstance().createTabSelector());

        if (item.singleLine) {
            // setVisible(false) makes the view invisible rather than gone, so the entry still
            // keeps its space.
            helper.setVisible(R.id.item_search_hot_textView, false);
        } else {
            helper.setVisible(R.id.item_search_hot_textView, true);
            helper.setText(R.id.item_search_hot_textView, item.name);
            // The selected state is set from the model on each bind, which clears any state left
            // by a recycled view.
            helper.getView(R.id.item_search_hot_textView).setSelected(item.selected);

            // The type and the getItemPosition value are tagged so the shared tabClickListener can tell which
            // tab was tapped.
            ViewUtils.setViewType(helper.getView(R.id.item_search_hot_textView), ViewType.VIEW_TYPE_CATEGORY);
            StringUtil.setPosition(helper.getView(R.id.item_search_hot_textView), getItemPosition(item));
            helper.getView(R.id.item_search_hot_textView).setOnClickListener(tabClickListener);
        }
    }
}

/*
 * Binds shop categories into a tab list. Each tab is highlighted from the model's isClick flag and
 * tagged with its position and a view type that depends on whether the category has second-level
 * entries, for the shared clickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShopClassModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 商铺的分类适配器
 */
public class ShopClassAdapter2 extends BaseQuickAdapter<ShopClassModel, BaseViewHolder> {

    public View.OnClickListener clickListener;

    public ShopClassAdapter2(List<ShopClassModel> data) {
        super(R.layout.item_left_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopClassModel item) {
        int position = getItemPosition(item);
        holder.setText(R.id.item_tab_title_textView, item.getCls_name());
        // The selected state comes only from isClick, so moving the highlight means updating the
        // models and rebinding.
        holder.getView(R.id.item_tab_title_textView).setSelected(item.isClick());
        // A category with second-level entries is tagged VIEW_TYPE_CATEGORY; one without them gets
        // VIEW_TYPE_SHOP_STREET. If getCls_list_2 returns null, this throws NullPointerException.
        if (item.getCls_list_2().size() != 0) {
            ViewUtils.setViewType(holder.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_CATEGORY);
            StringUtil.setPosition(holder.getView(R.id.item_tab_title_textView), position);
            holder.getView(R.id.item_tab_title_textView).setOnClickListener(clickListener);
        } else {
            ViewUtils.setViewType(holder.getView(R.id.item_tab_title_textView), ViewType.VIEW_TYPE_SHOP_STREET);
            StringUtil.setPosition(holder.getView(R.id.item_tab_title_textView), position);
            holder.getView(R.id.item_tab_title_textView).setOnClickListener(clickListener);
        }
    }
}

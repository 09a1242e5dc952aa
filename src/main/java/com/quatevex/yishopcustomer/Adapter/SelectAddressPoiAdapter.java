/*
 * Binds the search results for address selection. Each row shows a place title and its content,
 * and the whole row is tagged VIEW_TYPE_POI_ITEM with its adapter position and wired to
 * itemClickListener, so the caller finds the tapped PoiListModel by index.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class SelectAddressPoiAdapter extends BaseQuickAdapter<PoiListModel, BaseViewHolder> {
    public View.OnClickListener itemClickListener;

    public SelectAddressPoiAdapter() {
        super(R.layout.item_select_address);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiListModel poiListModel) {
        // The position is looked up in the data list on each bind, so it follows inserts and
        // removals.
        final int position = getItemPosition(poiListModel);
        baseViewHolder.setText(R.id.fragment_select_address_poiTitle, poiListModel.title);
        baseViewHolder.setText(R.id.fragment_select_address_poiContent, poiListModel.content);
        ViewUtils.setViewType(baseViewHolder.itemView, ViewType.VIEW_TYPE_POI_ITEM);
        StringUtil.setPosition(baseViewHolder.itemView, position);
        baseViewHolder.itemView.setOnClickListener(this.itemClickListener);
    }

}

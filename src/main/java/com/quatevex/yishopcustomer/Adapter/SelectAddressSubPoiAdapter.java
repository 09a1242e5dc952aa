/*
 * Binds the nearby-place list for address selection; a row flagged isSelected shows a location
 * icon and a primary-coloured title. Rows are tagged VIEW_TYPE_NEAR_POI_ITEM with their adapter
 * position, which keeps their clicks apart from rows tagged VIEW_TYPE_POI_ITEM.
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

public class SelectAddressSubPoiAdapter extends BaseQuickAdapter<PoiListModel, BaseViewHolder> {
    public View.OnClickListener itemClickListener;

    public SelectAddressSubPoiAdapter() {
        super(R.layout.item_select_address_subpoi);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiListModel poiListModel) {
        final int position = getItemPosition(poiListModel);
        // Both branches set the icon and the colour, so a recycled holder never keeps a previous
        // row's selected look.
        if (poiListModel.isSelected) {
            baseViewHolder.setVisible(R.id.ic_location_dark, true);
            baseViewHolder.setTextColorRes(R.id.fragment_select_address_poiTitle, R.color.colorPrimary);
        } else {
            baseViewHolder.setVisible(R.id.ic_location_dark, false);
            baseViewHolder.setTextColorRes(R.id.fragment_select_address_poiTitle, R.color.colorOne);
        }
        baseViewHolder.setText(R.id.fragment_select_address_poiTitle, poiListModel.title);
        baseViewHolder.setText(R.id.fragment_select_address_poiContent, poiListModel.content);
        ViewUtils.setViewType(baseViewHolder.itemView, ViewType.VIEW_TYPE_NEAR_POI_ITEM);
        StringUtil.setPosition(baseViewHolder.itemView, position);
        baseViewHolder.itemView.setOnClickListener(this.itemClickListener);
    }

}

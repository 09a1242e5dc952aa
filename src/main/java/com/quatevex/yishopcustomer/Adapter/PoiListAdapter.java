/*
 * Binds nearby POI rows with a title and content. Each row is tagged with the near-POI view type
 * and its list position, and taps go to itemClickListener, which the owner sets.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PoiListAdapter extends BaseQuickAdapter<PoiListModel, BaseViewHolder> {
    public View.OnClickListener itemClickListener;

    public PoiListAdapter() {
        super(R.layout.item_select_address_receive_poi);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PoiListModel model) {
        int position = getItemPosition(model);

        viewHolder.setText(R.id.fragment_select_address_poiTitle, model.title);
        viewHolder.setText(R.id.fragment_select_address_poiContent, model.content);

        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_NEAR_POI_ITEM);
        // Only the position is attached, not the model, so the listener has to look the POI up in
        // the adapter data by that index.
        StringUtil.setPosition(viewHolder.itemView, position);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }
}

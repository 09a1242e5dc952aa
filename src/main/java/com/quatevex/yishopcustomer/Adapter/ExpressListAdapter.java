/*
 * Renders shipment tracking entries as a timeline. The first entry is green and later entries are
 * grey, and the two connector views and two marker images are toggled by position. The list passed
 * to the constructor becomes the adapter's data.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Express.ListModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<ListModel, BaseViewHolder> {

    public ExpressListAdapter(List<ListModel> models) {
        super(R.layout.item_express, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListModel item) {
        // getItemPosition finds the item in the data list.
        int position=getItemPosition(item);
        // A lone entry is green with both connector views hidden and only the first marker
        // showing.
        if(getData().size()==1){
            helper.setTextColor(R.id.item_express_msg_text_view, 0xFF70B588);
            helper.setTextColor(R.id.item_express_time_text_view, 0xFF70B588);
            helper.setVisible(R.id.viewOne, false);
            helper.setVisible(R.id.viewTwo, false);
            helper.setVisible(R.id.imageViewOne, true);
            helper.setVisible(R.id.imageViewTwo, false);
        }else{
            // The first of several entries is green and shows viewTwo and imageViewOne.
            if(position == 0){
                helper.setTextColor(R.id.item_express_msg_text_view, 0xFF70B588);
                helper.setTextColor(R.id.item_express_time_text_view, 0xFF70B588);
                helper.setVisible(R.id.viewOne, false);
                helper.setVisible(R.id.viewTwo, true);
                helper.setVisible(R.id.imageViewOne, true);
                helper.setVisible(R.id.imageViewTwo, false);
            }else{
                // Every later entry uses opaque grey 0xFF999999 and shows viewOne and imageViewTwo
                // instead. Every branch sets all six properties, so recycled rows carry nothing
                // over.
                helper.setTextColor(R.id.item_express_msg_text_view, 0xFF999999);
                helper.setTextColor(R.id.item_express_time_text_view, 0xFF999999);
                helper.setVisible(R.id.viewOne, true);
                helper.setVisible(R.id.viewTwo, false);
                helper.setVisible(R.id.imageViewOne, false);
                helper.setVisible(R.id.imageViewTwo, true);
            }
        }
        helper.setText(R.id.item_express_msg_text_view, item.msg);
        helper.setText(R.id.item_express_time_text_view, item.time);
    }
}

/*
 * Binds one card-usage record per row in a load-more list: the description with HTML line breaks
 * turned into newlines, a signed and colored amount, and a formatted time, with the third text
 * view hidden.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.CardUsageModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class CardDetailAdapter extends BaseQuickAdapter<CardUsageModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    public CardDetailAdapter() {
        super(R.layout.item_fragment_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardUsageModel.DataBean.ListBean dataItem) {

        // Every "<br/>" becomes a newline, so "Top up<br/>Order 12" shows on two lines.
        String describe = dataItem.content;
        if(dataItem.content.contains("<br/>")){
            describe = dataItem.content.replace("<br/>", "\n");
        }

        holder
                .setText(R.id.item_fragment_detail_text_view_one, describe);

        // amount must parse as a number or Double.parseDouble throws; "5.00" shows green as
        // "+5.00", while "0" or "-5.00" keep their own text in the primary color.
        if(Double.parseDouble(dataItem.amount) > 0){
            holder.setTextColor(R.id.item_fragment_detail_text_view_two,getContext().getResources().getColor(R.color.colorGreen));
            holder.setText(R.id.item_fragment_detail_text_view_two, "+" + dataItem.amount);
        }else {
            holder.setTextColor(R.id.item_fragment_detail_text_view_two,getContext().getResources().getColor(R.color.colorPrimary));
            holder.setText(R.id.item_fragment_detail_text_view_two, dataItem.amount);
        }

        holder
                .setVisible(R.id.item_fragment_detail_text_view_three, false)
                .setText(R.id.item_fragment_detail_text_view_four, ViewUtils.formatTime(dataItem.add_time));


    }


}

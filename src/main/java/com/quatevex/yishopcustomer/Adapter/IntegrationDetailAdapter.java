/*
 * Binds points-history entries into a paged list, showing each entry's note, its signed points
 * change in a gain or loss color, and its time formatted with a fixed pattern.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.IntegrationDetailModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 积分适配器
 */
public class IntegrationDetailAdapter extends BaseQuickAdapter<IntegrationDetailModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 初始化
     */
    public IntegrationDetailAdapter() {
        super(R.layout.fragment_integration_detail_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, IntegrationDetailModel.DataBean.ListBean item) {
        holder.setText(R.id.textView_note, ViewUtils.formatText(item.note));//标题
        //变化积分，区分收支情况
        if (!item.changed_points.startsWith("-")) {
            holder.setTextColor(R.id.textView_changed_points, Color.parseColor("#38b66e"));//38B66EFF
            holder.setText(R.id.textView_changed_points, "+" + item.changed_points);//积分，包含"+"符号
        } else {
            holder.setTextColor(R.id.textView_changed_points, Color.parseColor("#F56456"));//F56456FF
            holder.setText(R.id.textView_changed_points, item.changed_points);//积分，包含"-"符号
        }
        //时间，格式化
        holder.setText(R.id.textView_add_time, ViewUtils.formatTime(item.add_time, "yyyy-MM-dd HH:mm:ss"));
    }
}

/*
 * Binds each income record to a row with its week label, short date, amount and full time.
 * LoadMoreModule lets the list page in more records at its end.
 */
package com.quatevex.yishopcustomer.Adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIncomeRecordModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class DistribIncomeRecordAdapter extends BaseQuickAdapter<DistribIncomeRecordModel.DataBean.ListModel, BaseViewHolder> implements LoadMoreModule {

    public DistribIncomeRecordAdapter() {
        super(R.layout.fragment_distrib_income_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistribIncomeRecordModel.DataBean.ListModel listModel) {
        helper.setText(R.id.week, listModel.week);
        // add_time is shown twice: here as month-day only, and below in the full format followed
        // by the withdrawal label.
        helper.setText(R.id.date, ViewUtils.formatTime(listModel.add_time, "MM-dd"));
        helper.setText(R.id.money, ViewUtils.formatPrice(listModel.money));
        helper.setText(R.id.add_time, ViewUtils.formatTime(listModel.add_time) + "-提现金额");
    }
}
